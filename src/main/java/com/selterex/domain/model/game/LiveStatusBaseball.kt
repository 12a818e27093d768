/*
 * Carries a baseball game's live status, filling the shared LiveStatus properties from short
 * serialized keys and adding baseball field info.
 */
package com.selterex.domain.model.game

import com.selterex.domain.model.game.field.BaseballFieldInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Not a data class, so equality is by reference; any absent key decodes to null.
 */
@Serializable
class LiveStatusBaseball(
    @SerialName("t") override val time: String? = null,
    @SerialName("p") override val period: Int? = null,
    @SerialName("pd") override val periodDisplay: String? = null,
    @SerialName("f") override val flag: String? = null,
    @SerialName("s1") override val lastPlay: String? = null,
    @SerialName("dd") override val delayDescription: String? = null,
    @SerialName("gh") override val highlight: String? = null,
    @SerialName("pp") override val powerPlayDescription: String? = null,
    @SerialName("fi") val fieldInfo: BaseballFieldInfo? = null,
) : LiveStatus
