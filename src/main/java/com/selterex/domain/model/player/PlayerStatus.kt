/*
 * Player roster status, serialized as one-letter names through a custom serializer.
 */
package com.selterex.domain.model.player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = PlayerStatusSerializer::class)
enum class PlayerStatus {
    @SerialName("a") Active,
    @SerialName("i") InjuredReserve,
    @SerialName("s") Suspended,
    @SerialName("p") PracticeSquad,
    @SerialName("u") PhysicallyUnableToPerform,
    @SerialName("n") NonFootballRelatedInjury,
    @SerialName("r") Retired,
    @SerialName("d") UnsignedDraftPick,
    @SerialName("e") Exempt,
    /**
     * Has no short serial name; it is the value passed to PlayerStatusSerializer together with all
     * entries.
     */
    Unknown
}
