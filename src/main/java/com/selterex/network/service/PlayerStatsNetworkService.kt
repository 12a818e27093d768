/*
 * Holds only the NetworkApi it is built with; nothing else here.
 */
package com.selterex.network.service

import com.selterex.network.NetworkApi

class PlayerStatsNetworkService(
    val api: NetworkApi,
)
