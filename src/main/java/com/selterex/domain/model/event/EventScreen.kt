/*
 * Fixed set of six event screen values, including a deep-link entry.
 */
package com.selterex.domain.model.event

enum class EventScreen {
    Schedule,
    Game,
    Team,
    TeamList,
    TeamSchedule,
    DeepLink
}
