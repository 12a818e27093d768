/*
 * Holds the application's dependency graph as one provider per dependency, each built from this
 * component and an integer id, and offers factory methods that assemble a few objects from those
 * providers. Most providers come from HashUtil.provider; ids 1 and 11 are instead
 * SwitchingProvider2 instances wrapped by DoubleCheck.provider, and id 0 is a bare
 * SwitchingProvider2. Every id from 0 through 70 is used exactly once, and the ids do not follow
 * declaration order. The factory methods call get() on the providers each time they run and build
 * a new object around what those calls return. The constructor argument is used only for the
 * connectivity lookup.
 */
package app.injection

import analytics.events.Event
import android.database.sqlite.SQLiteOpenHelper
import android.net.ConnectivityManager
import app.data.AdConfigHolder
import app.settings2.FavoriteTeamsProvider
import app.store.MultiRoleHolder
import ads2.AdInventory
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.e_2
import dm.ComponentEntryPoint
import go.DataEntryPoint
import go.StoreEntryPoint
import app.providers.AdProviderFactory
import com.selterex.domain.model.game.GameDao
import com.selterex.data.serialization.JsonSerializer
import imaging.ImageSourceSpec
import inject.DoubleCheck
import inject.Provider
import io.ServiceEntryPoint
import app.serialization.Serializer
import repository.TeamRepository
import v1.HashUtil

/**
 * Implements the entry-point interfaces listed here; applicationContextModule is read only by
 * connectivityManager, through its a_4 member.
 */
class AppComponent(val applicationContextModule: e_2) : NimbusAdPresenter,
    ComponentEntryPoint,
    DataEntryPoint,
    StoreEntryPoint,
    ServiceEntryPoint {
    /**
     * Declared before every provider because Kotlin runs property initializers in order; if it
     * were placed later, each provider would receive null instead of this component.
     */
    val self: AppComponent = this

    /**
     * One of the few providers with a concrete type argument, along with serializer, appInfo,
     * teamRepository, favoriteTeamsProvider, adInventory and adConfigHolder; callers of the
     * star-typed rest must cast the result of get().
     */
    val sqLiteHelper: Provider<SQLiteOpenHelper> = HashUtil.provider(self, 3)

    val serializer: Provider<Serializer> = HashUtil.provider(self, 4)

    val appInfo: Provider<Event> = HashUtil.provider(self, 7)

    val appConfig: Provider<*> = HashUtil.provider<Any>(self, 9)

    @JvmField val analyticsDispatcher: Provider<*> = HashUtil.provider<Any>(self, 8)

    val dateLabelFormatter: Provider<*> = HashUtil.provider<Any>(self, 6)

    val noInternetNotifier: Provider<*> = HashUtil.provider<Any>(self, 5)

    val teamLogoResolver: Provider<*> = HashUtil.provider<Any>(self, 2)

    val networkMonitor: Provider<*> = HashUtil.provider<Any>(self, 10)

    /**
     * Wrapped in DoubleCheck.provider, unlike the HashUtil providers; lazyProvider11 is the only
     * other field built this way.
     */
    val networkApi: Provider<*> = DoubleCheck.provider(SwitchingProvider2<Any>(self, 1))

    @JvmField val teamFavoritesRepository: Provider<*> = HashUtil.provider<Any>(self, 13)

    val alarmRepository: Provider<*> = HashUtil.provider<Any>(self, 15)

    val gameRepository: Provider<*> = HashUtil.provider<Any>(self, 14)

    val themeProvider: Provider<*> = HashUtil.provider<Any>(self, 18)

    val legendsRepository: Provider<*> = HashUtil.provider<Any>(self, 17)

    val tipStateRepository: Provider<*> = HashUtil.provider<Any>(self, 19)

    val teamScheduleRepository: Provider<*> = HashUtil.provider<Any>(self, 16)

    val leagueSource: Provider<*> = HashUtil.provider<Any>(self, 12)

    val connectivityChecker: Provider<*> = HashUtil.provider<Any>(self, 21)

    val teamRepository: Provider<TeamRepository> = HashUtil.provider(self, 20)

    val divisionRepository: Provider<*> = HashUtil.provider<Any>(self, 22)

    val favoriteTeamsProvider: Provider<FavoriteTeamsProvider> = HashUtil.provider(self, 23)

    val coroutineScope: Provider<*> = HashUtil.provider<Any>(self, 25)

    val conferenceRepository: Provider<*> = HashUtil.provider<Any>(self, 26)

    val billingManager: Provider<*> = HashUtil.provider<Any>(self, 27)

    val alertInfoChecker: Provider<*> = HashUtil.provider<Any>(self, 24)

    val timeZoneController: Provider<*> = HashUtil.provider<Any>(self, 28)

    val standingsRepository: Provider<*> = HashUtil.provider<Any>(self, 29)

    val scheduleRepository: Provider<*> = HashUtil.provider<Any>(self, 30)

    val scheduleFilterRepository: Provider<*> = HashUtil.provider<Any>(self, 31)

    val rosterRepository: Provider<*> = HashUtil.provider<Any>(self, 34)

    val playerStatsRepository: Provider<*> = HashUtil.provider<Any>(self, 33)

    val playerStatLeadersRepository: Provider<*> = HashUtil.provider<Any>(self, 32)

    val newsStore: Provider<*> = HashUtil.provider<Any>(self, 35)

    val logIdProvider: Provider<*> = HashUtil.provider<Any>(self, 36)

    val weekRepository: Provider<*> = HashUtil.provider<Any>(self, 37)

    val lazyProvider11: Provider<*> = DoubleCheck.provider(SwitchingProvider2<Any>(self, 11))

    /**
     * Holds the SwitchingProvider2 for id 0 with no wrapper, and is declared with that class as
     * its type.
     */
    val applicationContext: SwitchingProvider2<*> = SwitchingProvider2<Any>(self, 0)

    val adInventory: Provider<AdInventory> = HashUtil.provider(self, 38)

    val statLeaderFetcher: Provider<*> = HashUtil.provider<Any>(self, 40)

    val adConfigHolder: Provider<AdConfigHolder> = HashUtil.provider(self, 41)

    val pushTokenRepository: Provider<*> = HashUtil.provider<Any>(self, 42)

    val googleApiAvailabilityProvider: Provider<*> = HashUtil.provider<Any>(self, 43)

    val draftStore: Provider<*> = HashUtil.provider<Any>(self, 44)

    val draftPickStore: Provider<*> = HashUtil.provider<Any>(self, 45)

    val appLifecycleInitializer: Provider<*> = HashUtil.provider<Any>(self, 46)

    val uriLauncher: Provider<*> = HashUtil.provider<Any>(self, 47)

    val appComponents: Provider<*> = HashUtil.provider<Any>(self, 48)

    val pushConfiguration: Provider<*> = HashUtil.provider<Any>(self, 39)

    @JvmField val shortcutsConfiguration: Provider<*> = HashUtil.provider<Any>(self, 49)

    val attributionConfiguration: Provider<*> = HashUtil.provider<Any>(self, 50)

    val appInitialization: Provider<*> = HashUtil.provider<Any>(self, 51)

    @JvmField val adController: Provider<*> = HashUtil.provider<Any>(self, 52)

    val remoteConfigProvider: Provider<*> = HashUtil.provider<Any>(self, 53)

    val workerFactoryProvider: Provider<*> = HashUtil.provider<Any>(self, 54)

    @JvmField val adAnalyticsTracker: Provider<*> = HashUtil.provider<Any>(self, 55)

    @JvmField val sessionIdProvider: Provider<*> = HashUtil.provider<Any>(self, 56)

    val statsStateHolder: Provider<*> = HashUtil.provider<Any>(self, 57)

    val scheduleWeekSync: Provider<*> = HashUtil.provider<Any>(self, 58)

    val settingsRepository: Provider<*> = HashUtil.provider<Any>(self, 59)

    val teamNotificationManager: Provider<*> = HashUtil.provider<Any>(self, 60)

    val logDataSource: Provider<*> = HashUtil.provider<Any>(self, 61)

    val selteRexAnalyticsRepository: Provider<*> = HashUtil.provider<Any>(self, 62)

    val purchaseRepository: Provider<*> = HashUtil.provider<Any>(self, 64)

    val sportSelectionController: Provider<*> = HashUtil.provider<Any>(self, 63)

    /**
     * Star-typed, although createGameDao casts its value to JsonSerializer; it is separate from
     * the Serializer provider with id 4.
     */
    val jsonSerializer: Provider<*> = HashUtil.provider<Any>(self, 65)

    val firebaseEventTracker: Provider<*> = HashUtil.provider<Any>(self, 66)

    /**
     * provider67 through provider70 are named only by their ids.
     */
    val provider67: Provider<*> = HashUtil.provider<Any>(self, 67)

    val provider68: Provider<*> = HashUtil.provider<Any>(self, 68)

    val provider69: Provider<*> = HashUtil.provider<Any>(self, 69)

    val provider70: Provider<*> = HashUtil.provider<Any>(self, 70)

    /**
     * The interstitial loaders' factory on the ad inventory.
     */
    fun createAdProviderFactory(): AdProviderFactory {
        return AdProviderFactory(adInventory.get())
    }

    fun createCacheStore(): MultiRoleHolder {
        // Builds a new MultiRoleHolder on each call around the helper that sqLiteHelper returns at
        // that moment.
        return MultiRoleHolder(sqLiteHelper.get())
    }

    /**
     * Looks up the platform connectivity service by its string name on the context unwrapped from
     * applicationContextModule. The cast throws if that lookup returns anything else.
     */
    fun connectivityManager(): ConnectivityManager {
        // The cast comes after the lookup, so a null result from getSystemService also fails it
        // with an exception.
        return ImageSourceSpec.unwrap(applicationContextModule.a_4).getSystemService("connectivity") as ConnectivityManager
    }

    /**
     * A new game DAO on every call, built from the shared SQLite helper and serializer.
     */
    fun createGameDao(): GameDao {
        // jsonSerializer is star-typed, so its value is cast; anything other than a JsonSerializer
        // throws ClassCastException before the DAO is built.
        return GameDao(sqLiteHelper.get(), jsonSerializer.get() as JsonSerializer)
    }
}
