/*
 * Models a game's boxscore as a kotlinx.serialization tree keyed by one-letter JSON names. The top
 * level holds the linescore, team stats, player stats and notes, and each may be absent. Notes
 * nest three levels deep: home, away and game lists of sections, each holding labelled notes.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.stats.LinescoreColumn
import com.selterex.domain.model.stats.game.PlayerGameStatSection
import com.selterex.domain.model.stats.game.TeamGameStatsSection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes.
 */
@Serializable
data class Boxscore(
    @SerialName("l") val linescore: List<LinescoreColumn>? = null,
    @SerialName("s") val stats: List<TeamGameStatsSection>? = null,
    @SerialName("p") val playerStats: List<PlayerGameStatSection>? = null,
    @SerialName("n") val notes: Notes? = null,
) {
    @Serializable
    data class Notes(
        @SerialName("h") val homeTeam: List<Section>?,
        @SerialName("a") val awayTeam: List<Section>?,
        @SerialName("g") val game: List<Section>?,
    ) {
        /**
         * A possibly unlabelled group of notes.
         */
        @Serializable
        data class Section(
            @SerialName("l") val label: String?,
            @SerialName("n") val notes: List<Note>?
        ) {
            /**
             * One label and value pair, and either one may be null.
             */
            @Serializable
            data class Note(
                @SerialName("l") val label: String?,
                @SerialName("v") val value: String?
            )
        }
    }
}
