/*
 * Holds the server's answer to a purchase check, decoded by the property names date and verified.
 */
package com.selterex.domain.response

import kotlinx.serialization.Serializable

@Serializable
data class VerifyPurchaseResponse(
    val date: String,
    val verified: Boolean,
)
