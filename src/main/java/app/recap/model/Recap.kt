/*
 * Recap screen content plus three display flags; as a RecapItem it can be the recap view model's
 * state.
 */
package app.recap.model

data class Recap(val headline: String?,
    val summary: List<String>?,
    val recap: List<String>?,
    val keyPerformances: List<Performance>?,
    val betSections: List<BetSection>?,
    val next: String?,
    val showLogos: Boolean,
    val showHeadshots: Boolean,
    val hideAds: Boolean) : RecapItem
