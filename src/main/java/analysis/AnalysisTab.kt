/*
 * Game has ordinal 0, Picks 1 and Fantasy 2.
 */
package analysis

/** The analysis tab's three pages, in the order of its button bar (GameAnalysisViewModel.tabs). */
enum class AnalysisTab {
    Game,
    Picks,
    Fantasy,
}
