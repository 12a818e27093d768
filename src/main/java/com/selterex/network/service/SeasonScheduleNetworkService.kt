/*
 * Keeps the NetworkApi passed in; the class declares no behaviour.
 */
package com.selterex.network.service

import com.selterex.network.NetworkApi

class SeasonScheduleNetworkService(
    val api: NetworkApi,
)
