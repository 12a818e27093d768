/*
 * Asks the server to verify a subscription purchase.
 */
package com.selterex.network.service

/**
 * Null means the HTTP call failed. Otherwise the result is true only when the body reports
 * verified.
 */
suspend fun PurchaseNetworkService.verifyPurchase(
    token: String,
    packageName: String,
    subscriptionId: String,
    debugId: String,
    leagueId: Int,
): Boolean? = with(api.verifyPurchase(
    token, packageName, subscriptionId, debugId, leagueId,
)) { if (raw().isSuccessful) body()?.verified == true else null }
