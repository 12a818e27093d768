/*
 * Holds a NetworkApi and a JsonSerializer, both fixed at construction.
 */
package com.selterex.network.service

import com.selterex.data.serialization.JsonSerializer
import com.selterex.network.NetworkApi

class PushNotificationNetworkService(
    val api: NetworkApi,
    val serializer: JsonSerializer,
)
