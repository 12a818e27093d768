/*
 * Pairs a leader type with the filter applied to it.
 */
package app.schedule

data class StatLeadersFilter(
    val type: LeaderType,
    val filter: LeaderFilter,
)
