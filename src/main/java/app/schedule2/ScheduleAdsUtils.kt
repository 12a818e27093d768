package app.schedule2

import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.ads.ScheduleAdsConfig

/**
 * Checks whether the schedule ads configuration uses the schedule ad location.
 */
fun AdConfiguration.isScheduleAdLocation(): Boolean {
    // A null ads config or a null location both give false below.
    val adLocations: ScheduleAdsConfig.AdLocations? =
        scheduleAdsConfig?.adLocations
    // The comparison is by enum position, so reordering AdLocations constants changes which
    // location matches.
    return adLocations?.ordinal == 5
}
