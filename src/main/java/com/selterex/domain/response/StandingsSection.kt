package com.selterex.domain.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A standings section, such as a conference or division.
 */
@Serializable
data class StandingsSection(
    @SerialName("l")
    val label: String?,

    @SerialName("h")
    internal val sectionHeaders: List<String>?,

    @SerialName("s")
    val subsections: List<StandingsSubSection>?,

    @SerialName("c")
    val conferenceId: Int?,

    @SerialName("d")
    val divisionId: Int?,

    /**
     * Team page indicator for the teams in this section.
     */
    @SerialName("u")
    val teamPageIndicator: Int?,
)
