/*
 * Optional picture URL and summary, serialized under single-letter keys, defaulting to null.
 */
package com.selterex.domain.model.draft

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DraftPickInfo(
    @SerialName("p")
    val pictureUrl: String? = null,
    @SerialName("s")
    val summary: String? = null
)
