/*
 * Finds a team's logo drawable by building a resource name from the team and looking it up by
 * identifier. Each team id caches its primary logo and its optional "_oc" variant in a concurrent
 * map, so later calls skip the resource lookups. resolveLogo runs the lookups through findDrawable
 * and picks the variant or the primary. The lifecycle callback refreshes the team records in the
 * background scope.
 */
package app.settings2

import android.content.Context
import app.data.StatsStateHolder
import app.teams.logoName
import app.util.AppLogger
import com.selterex.domain.model.team.Team
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/** The name every caller uses for the logo matcher below. */
typealias TeamLogoResolver = TeamLogoMatcher

class TeamLogoMatcher(
    val context: Context,
    val teamRecordsRepository: StatsStateHolder,
    val appConfig: AppConfig,
    val applicationBackgroundScope: CoroutineScope
) : androidx.lifecycle.f_2 {
    // Team id to the drawable of its logo and of the optional "_oc" variant
    val logoCache = ConcurrentHashMap<Int, Pair<Int, Int?>>()
    val teamRecords = teamRecordsRepository.teamRecords

    fun findDrawable(name: String): Int? {
        return try {
            val injectableVar = context.resources.getIdentifier(name, "drawable", context.packageName)
            // getIdentifier returns 0 when no resource has that name, so only a positive id counts
            // as found.
            if (injectableVar > 0) {
                // Load it once so an unusable resource ends up in the catch below
                l2.c_2.D(context, injectableVar)
                return injectableVar
            }
            null
        } catch (e: Throwable) {
            AppLogger.log(2, null, e, AppLogger.tagFor(this))
            null
        }
    }

    fun resolveLogo(team: Team, hasPlayoffTrident: Boolean, useOcVariant: Boolean): Int? {
        // This returns before the cache is read or filled, so a blocked call leaves the cache
        // untouched.
        if (hasPlayoffTrident && !appConfig.logosAllowed()) return null
        val cacheKey = team.id
        // If the primary logo is missing, nothing is cached and the lookups repeat on every call.
        // A found primary without a variant is cached as (primary, null).
        val cachedResult = logoCache[cacheKey] ?: run {
            val primary = findDrawable("logo_${logoName(team)}")
                ?: return null
            val secondary = findDrawable("logo_${logoName(team)}_oc")
            Pair(primary, secondary).also { logoCache[cacheKey] = it }
        }
        return if (useOcVariant) {
            // When no "_oc" drawable exists, the primary logo is used instead.
            cachedResult.second ?: cachedResult.first
        } else {
            cachedResult.first
        }
    }

    override fun h(owner: androidx.lifecycle.y_2) {
        applicationBackgroundScope.launch { teamRecordsRepository.refresh() }
    }
}
