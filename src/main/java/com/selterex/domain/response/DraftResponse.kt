/*
 * Holds the draft payload: its picks and one instant per round, each instant read with
 * InstantSerializer. Either list is empty when its key is absent. DraftResponseKt turns the
 * instants into local times.
 */
package com.selterex.domain.response

import app.model.serial.InstantSerializer
import com.selterex.domain.model.draft.DraftPick
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DraftResponse(
    @SerialName("p") val picks: List<DraftPick> = emptyList(),
    @SerialName("r") val roundInstants: List<@Serializable(with = InstantSerializer::class) Instant> = emptyList(),
)
