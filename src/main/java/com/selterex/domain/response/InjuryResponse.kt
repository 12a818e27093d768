/*
 * One injury entry; the s, p and d keys default to null when missing.
 */
package com.selterex.domain.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.model.serial.LocalDateSerializer
import java.time.LocalDate

@Serializable
data class InjuryResponse(
    @SerialName("s") val status: InjuryStatus? = null,
    @SerialName("p") val practice: InjuryPractice? = null,
    @SerialName("d") val description: String? = null,
    @Serializable(with = LocalDateSerializer::class) @SerialName("t") val date: LocalDate?
)
