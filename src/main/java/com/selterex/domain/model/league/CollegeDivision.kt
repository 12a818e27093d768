package com.selterex.domain.model.league

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CollegeDivision(val key: String) {
    @SerialName("fbs") FBS("fbs"),
    @SerialName("fcs") FCS("fcs"),
    @SerialName("d") D("d"),
    ;

    companion object {
        fun fromDatabase(value: String?): CollegeDivision? = entries.firstOrNull { it.key == value }
    }
}
