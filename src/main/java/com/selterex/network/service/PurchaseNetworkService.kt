/*
 * Carries the NetworkApi given at construction and has no methods.
 */
package com.selterex.network.service

import com.selterex.network.NetworkApi

class PurchaseNetworkService(
    val api: NetworkApi,
)
