/*
 * Pairs an away float with a home float, using the generated kotlinx serializer.
 */
package com.selterex.domain.model.stats

import kotlinx.serialization.Serializable

@Serializable
data class HomeAwayFloats(
    val away: Float,
    val home: Float,
)
