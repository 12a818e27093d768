package com.selterex.domain.model.game.field

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field may be absent or null; the runner getters below turn missing data into false rather
 * than failing.
 */
@Serializable
data class BaseballFieldInfo(
    /** The inning of the game. */
    @SerialName("i")
    val inning: String? = null,
    /**
     * Each of the baseball game's bases, in order first, second and third, where a
     * runner being on base is represented by 1.
     */
    @SerialName("b")
    val bases: List<Int>? = null,
    @SerialName("n")
    val count: CountResponse? = null
) {
    /**
     * Null, short or non-1 bases lists read as empty, e.g. [1, 0] gives only first occupied.
     */
    val runnerOnFirst: Boolean
        get() = bases?.getOrNull(0) == 1
    val runnerOnSecond: Boolean
        get() = bases?.getOrNull(1) == 1
    val runnerOnThird: Boolean
        get() = bases?.getOrNull(2) == 1
}
