package com.selterex.network.service

import com.selterex.network.NetworkApi

/**
 * Wraps the NetworkApi given at construction and declares nothing more.
 */
class TeamStatsNetworkService(
    val api: NetworkApi,
)
