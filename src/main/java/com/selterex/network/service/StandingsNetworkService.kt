/*
 * Holds only its NetworkApi, set once in the constructor; no methods.
 */
package com.selterex.network.service

import com.selterex.network.NetworkApi

class StandingsNetworkService(
    val api: NetworkApi,
)
