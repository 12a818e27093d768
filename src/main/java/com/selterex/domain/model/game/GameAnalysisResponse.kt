/*
 * Wrapper that decodes the analysis object from key "a"; nullable, without default.
 */
package com.selterex.domain.model.game

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GameAnalysisResponse(
    @SerialName("a")
    val analysis: GameAnalysis?,
)
