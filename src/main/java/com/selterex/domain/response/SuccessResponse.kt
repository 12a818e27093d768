/*
 * Decodes a JSON body whose only field is the boolean "success" flag.
 */
package com.selterex.domain.response

import kotlinx.serialization.Serializable

@Serializable
data class SuccessResponse(
    val success: Boolean,
)
