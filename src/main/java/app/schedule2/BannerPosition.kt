/*
 * Three banner placements; Inline puts the banner among the list's rows instead of at an edge.
 */
package app.schedule2

/**
 * Where the schedule list's ad banner stands (the schedule ad configuration's locations: at the top,
 * at the bottom, or inline in the list). The schedule places none yet: ScreenState's is null.
 */
enum class BannerPosition {
    Top,
    Bottom,
    Inline,
}
