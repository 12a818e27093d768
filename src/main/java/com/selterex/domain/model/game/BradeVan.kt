package com.selterex.domain.model.game

import com.selterex.domain.model.game.plays.Play
import com.selterex.domain.model.game.plays.baseball.BaseballPlaysStatus
import com.selterex.domain.model.game.plays.baseball.Inning
import com.selterex.domain.model.game.plays.football.Drive
import com.selterex.domain.model.game.plays.football.FootballScore
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A game's plays, by sport: plain plays, football drives and scores, baseball innings. */
@Serializable
data class BradeVan(
    @SerialName("p") val plays: List<Play>? = null,
    @SerialName("s") val scores: List<Play>? = null,
    @SerialName("pe") val penaltyPlays: List<Play>? = null,
    @SerialName("fp") val drives: List<Drive>? = null,
    @SerialName("fs") val footballScores: List<FootballScore>? = null,
    @SerialName("bp") val innings: List<Inning>? = null,
    @SerialName("bs") val baseballScores: List<Inning>? = null,
    @SerialName("bst") val baseballPlaysStatus: BaseballPlaysStatus? = null,
)
