/*
 * Lists game notification topics by key prefix and derives the matching team-level prefix for each
 * one.
 */
package com.selterex.domain.model.push

enum class GamePushTopic(val key: String) {
    Score("game_scores_"),
    End("game_end_"),
    Period("game_period_"),
    Overtime("game_ot_"),
    Close("game_close_"),
    LeadChange("game_lead_"),
    RedZone("game_redzone_"),
    Start0("game_start_0_"),
    Start10("game_start_10_"),
    Start30("game_start_30_"),
    Start60("game_start_60_");

    /**
     * Swaps the prefix; for example, "game_start_10_" becomes "team_start_10_".
     */
    fun getTeamKey(): String {
        return key.replace("game_", "team_")
    }

    companion object {
        /**
         * Pairs each start topic with its minute count: 0, 10, 30 and 60.
         */
        val startMinutes = listOf(
            Start0 to 0,
            Start10 to 10,
            Start30 to 30,
            Start60 to 60
        )
    }
}
