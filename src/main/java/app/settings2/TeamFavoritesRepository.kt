package app.settings2

import com.selterex.domain.model.app.headshotsAvailable
import app.common.RateLimiter
import appinfo.AppInfo
import com.selterex.domain.model.app.isCollegeOnly
import datasource.ConfigurationDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import com.selterex.domain.model.schedule.AlertInfoDialog
import com.selterex.domain.model.schedule.AlertInfoSheet
import kotlin.time.Duration.Companion.minutes

class TeamFavoritesRepository(
    val dataSource: ConfigurationDataSource,
    val appInfo: AppInfo,
) : AppConfiguration {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Cache entries are kept for twenty minutes.
     */
    val cache = RateLimiter(20.minutes)
    val notCollegeOnly = !appInfo.app.isCollegeOnly

    /** Stored ids, with a missing value read as an empty set. */
    val sharedFlow = dataSource.dataFlow.map { it.orEmpty() }

    /**
     * Writes only when the id is new, so an existing set is never rewritten. A missing stored set
     * starts as a new insertion-ordered set holding just this id.
     */
    suspend fun addFavoriteGame(id: String) {
        val existing = dataSource.fetchFavoriteGameIds()
        if (existing == null || id !in existing) {
            dataSource.saveFavoriteGameIds(
                (existing?.toMutableSet() ?: LinkedHashSet()).also { it += id }
            )
        }
    }

    suspend fun addFavoriteTeam(id: String) {
        val existing = dataSource.fetchFavoriteTeamIds()
        if (existing == null || id !in existing) {
            dataSource.saveFavoriteTeamIds(
                (existing?.toMutableSet() ?: LinkedHashSet()).also { it += id }
            )
        }
    }

    /**
     * Returns the in-memory set, or null if nothing has been cached yet. It does not read the data
     * source.
     */
    suspend fun loadFavorites() = withContext(dispatcher) {
        favorites
    }

    /**
     * A null cache counts as empty, so the first call yields a set holding only this id. Adding an
     * id that is already present leaves the set unchanged.
     */
    suspend fun cacheFavorite(id: String) {
        withContext(dispatcher) {
            favorites = favorites.orEmpty() + id
        }
    }

    var initialized = false
    var loading = false
    var favorites: Set<String>? = null

    /** The college teams with news, as the last app update gave them (AlertInfoUpdateBlock sets it). */
    var pendingIds: Set<Int>? = null

    /** The server time of the last app update stored: the next update asks for what changed since. */
    suspend fun updatedSince(): String? = dataSource.appUpdateSince()

    /** Stores the server time of the app update just applied (the processor's last step). */
    suspend fun saveKey(serverTime: String) = dataSource.saveAppUpdateSince(serverTime)

    /** No purchase is recorded in this store: ads follow the billing state (AppConfig.isAdFree). */
    override val hasPremium: Boolean = false

    override suspend fun lastShownTime(): Instant? =
        dataSource.interstitialShownTime()?.let(Instant::ofEpochMilli)

    override suspend fun firstLaunchTime(): Instant? =
        dataSource.appInstalledDate()?.let(Instant::ofEpochMilli)

    override suspend fun saveInterstitialShown() {
        dataSource.saveInterstitialShownTime(System.currentTimeMillis())
    }

    /** No install has been recorded yet. */
    suspend fun isFirstLaunch(): Boolean = dataSource.appInstalledDate() == null

    suspend fun startScreen(): String? = dataSource.defaultMenu()

    suspend fun recordFirstLaunch(installedAt: Instant, version: String) {
        dataSource.saveAppInstalled(installedAt.toEpochMilli(), version)
    }

    suspend fun getAlertInfoDialog(): AlertInfoDialog? = dataSource.alertInfoDialog()

    suspend fun getAlertInfoSheet(): AlertInfoSheet? = dataSource.alertInfoSheet()

    /** Records the alert as shown, so it is not shown again. */
    suspend fun markAlertSeen(id: String) {
        dataSource.addShownAlert(id)
    }

    /**
     * The rules of the domain's AlertInfo.shouldShow: an alert that respects remove-ads is not shown
     * to premium users, one already shown (by id) is not shown again, and none is shown before
     * showAfterInstallDays days have passed since the install (now when none is recorded).
     */
    suspend fun shouldShowAlert(id: String?, showAfterInstallDays: Int?, respectRemoveAds: Boolean): Boolean {
        if (respectRemoveAds && hasPremium) return false
        if (id != null && id in dataSource.shownAlerts().orEmpty()) return false
        val installedAt = firstLaunchTime() ?: Instant.now()
        if (showAfterInstallDays != null &&
            abs(ChronoUnit.DAYS.between(installedAt, Instant.now())) < showAfterInstallDays
        ) return false
        return true
    }

    /** The review prompt is offered only once the server's config has switched it on. */
    suspend fun showAppReview(): Boolean = dataSource.showReviewApp() ?: false

    override suspend fun showHiddenFeatures(): Boolean = dataSource.showHiddenFeatures() ?: false

    suspend fun lastReviewInstant(): Instant? = dataSource.appReviewShown()?.let(Instant::ofEpochMilli)

    suspend fun installInstant(): Instant? = firstLaunchTime()

    /** The enabled state the scores home follows (AppConfig.isEnabled): premium, which this store never records. */
    val enabledFlow: kotlinx.coroutines.flow.Flow<Boolean> = kotlinx.coroutines.flow.flowOf(hasPremium)

    /** True when the one-time migration [id] has already run (MigrationRunner then skips it). */
    suspend fun runOnce(id: String): Boolean = id in dataSource.migrationKeys().orEmpty()

    suspend fun recordMigration(id: String) = dataSource.addMigrationKey(id)

    /** This store's switches by key (AppLifecycleInitializer: the resume stage runs when its switch is on). */
    val settings = Switches()

    inner class Switches {
        /** A switch never stored is off. */
        suspend fun isEnabled(key: String): Boolean = dataSource.flag(key) ?: false
    }

    /** Whether player headshots are offered at all (not in the college-only apps): the settings' logo, long-name and headshot rows. */
    val hasHeadshots: Boolean get() = appInfo.app.headshotsAvailable
}
