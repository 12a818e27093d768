/*
 * Builds the AdLocations serializer by passing every AdLocations entry and Unknown to
 * EnumIgnoreUnknownSerializer.
 */
package com.selterex.domain.model.ads

import com.selterex.domain.response.EnumIgnoreUnknownSerializer

object AdLocationsSerializer : EnumIgnoreUnknownSerializer<ScheduleAdsConfig.AdLocations>(
    ScheduleAdsConfig.AdLocations.entries,
    ScheduleAdsConfig.AdLocations.Unknown,
)
