/*
 * Roster kinds decoded from the serial names "r" and "d".
 */
package com.selterex.domain.response

import kotlinx.serialization.SerialName

enum class RosterTypeResponse {
    @SerialName("r") Roster,
    @SerialName("d") DepthChart,
}
