/*
 * Holds one football game's live state, decoded by kotlinx.serialization from payloads with short
 * keys; it fills the shared LiveStatus members and adds football-specific ones such as down, yards
 * to go, possession and field position.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.game.field.FootballFieldInfo
import com.selterex.domain.model.stats.HomeAwayStrings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so a payload that lacks any of these keys still
 * decodes, and that property reads null instead of causing an error.
 */
@Serializable
data class LiveStatusFootball(
    @SerialName("t") override val time: String? = null,
    @SerialName("p") override val period: Int? = null,
    @SerialName("pd") override val periodDisplay: String? = null,
    @SerialName("f") override val flag: String? = null,
    @SerialName("s1") override val lastPlay: String? = null,
    @SerialName("dd") override val delayDescription: String? = null,
    @SerialName("gh") override val highlight: String? = null,
    @SerialName("pp") override val powerPlayDescription: String? = null,
    @SerialName("yn") val yardLineNumber: Int? = null,
    @SerialName("ys") val yardLineSideTeamId: Int? = null,
    @SerialName("dw") val down: Int? = null,
    @SerialName("tg") val yardsToGo: Int? = null,
    @SerialName("tm") val possessionTeamId: Int? = null,
    @SerialName("fi") val fieldInfo: FootballFieldInfo? = null,
    @SerialName("to") val timeOuts: HomeAwayStrings? = null,
    @SerialName("rz") val inRedzone: Boolean? = null,
    @SerialName("lc") val limitedCoverage: Int? = null,
) : LiveStatus
