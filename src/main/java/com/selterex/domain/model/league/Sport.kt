/*
 * Lists the sports the app covers, read by lowercase key. Unlisted values from JSON or from the
 * database become Unknown.
 */
package com.selterex.domain.model.league

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = SportSerializer::class)
enum class Sport(val key: String) {
    @SerialName("football") Football("football"),
    @SerialName("basketball") Basketball("basketball"),
    @SerialName("hockey") Hockey("hockey"),
    @SerialName("baseball") Baseball("baseball"),
    Unknown("unknown"),
    ;

    companion object {
        /**
         * Reads database text. Null or an unlisted key, such as "soccer", gives Unknown.
         */
        fun fromDatabase(value: String?): Sport = entries.firstOrNull { it.key == value } ?: Unknown
    }
}
