/*
 * Lists the college divisions of football and basketball, whose JSON names equal their keys.
 */
package com.selterex.domain.model.league

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CollegeDivision(val key: String) {
    @SerialName("fbs") FBS("fbs"),
    @SerialName("fcs") FCS("fcs"),
    @SerialName("d") D("d"),
    // College basketball's divisions (the CBB filter rows).
    @SerialName("d1") D1("d1"),
    @SerialName("d2") D2("d2"),
    ;

    companion object {
        /**
         * Matches a stored key exactly. Null or an unknown key gives null, not an error.
         */
        fun fromDatabase(value: String?): CollegeDivision? = entries.firstOrNull { it.key == value }
    }
}
