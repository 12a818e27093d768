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
import helpers.MoleculeHelper
import id.TaggedHolder
import imaging.ImageSourceSpec
import inject.DoubleCheck
import inject.Provider
import io.ServiceEntryPoint
import pm.Serializer
import repository.TeamRepository
import tracking.TeamEventTracker
import v1.HashUtil

/**
 * Wires dependencies for the app. Each provider field hands out the object for its index; the
 * indices are not in order, so look a field up by its index, not by its position.
 */
class AppComponent(val mediaEngine: e_2) : NimbusAdPresenter,
    ComponentEntryPoint,
    DataEntryPoint,
    StoreEntryPoint,
    ServiceEntryPoint {
    val self: AppComponent = this

    /**
     * Both cache stores below read from this one helper, so they share one database handle source.
     */
    val sqLiteHelper: Provider<SQLiteOpenHelper> = HashUtil.provider(self, 3)

    val serializer: Provider<Serializer> = HashUtil.provider(self, 4)

    val event: Provider<Event> = HashUtil.provider(self, 7)

    val appConfig: Provider<*> = HashUtil.provider(self, 9)

    val analyticsDispatcher: Provider<*> = HashUtil.provider(self, 8)

    val dateLabelFormatter: Provider<*> = HashUtil.provider(self, 6)

    val noInternetNotifier: Provider<*> = HashUtil.provider(self, 5)

    val teamLogoResolver: Provider<*> = HashUtil.provider(self, 2)

    val networkMonitor: Provider<*> = HashUtil.provider(self, 10)

    /**
     * DoubleCheck wraps this index, so the first get() builds the value and later calls reuse it.
     * The plain HashUtil providers carry no such wrapping here.
     */
    val networkApi: Provider<*> = DoubleCheck.provider(SwitchingProvider2(self, 1))

    val teamFavoritesRepository: Provider<*> = HashUtil.provider(self, 13)

    val alarmRepository: Provider<*> = HashUtil.provider(self, 15)

    val gameRepository: Provider<*> = HashUtil.provider(self, 14)

    val themeProvider: Provider<*> = HashUtil.provider(self, 18)

    val legendsRepository: Provider<*> = HashUtil.provider(self, 17)

    val tipStateRepository: Provider<*> = HashUtil.provider(self, 19)

    val teamScheduleRepository: Provider<*> = HashUtil.provider(self, 16)

    val leagueSource: Provider<*> = HashUtil.provider(self, 12)

    val eventTracker: Provider<*> = HashUtil.provider(self, 21)

    val teamRepository: Provider<TeamRepository> = HashUtil.provider(self, 20)

    val divisionRepository: Provider<*> = HashUtil.provider(self, 22)

    val favoriteTeamsProvider: Provider<FavoriteTeamsProvider> = HashUtil.provider(self, 23)

    val coroutineScope: Provider<*> = HashUtil.provider(self, 25)

    val conferenceRepository: Provider<*> = HashUtil.provider(self, 26)

    val billingManager: Provider<*> = HashUtil.provider(self, 27)

    val alertInfoChecker: Provider<*> = HashUtil.provider(self, 24)

    val timeZoneController: Provider<*> = HashUtil.provider(self, 28)

    val standingsRepository: Provider<*> = HashUtil.provider(self, 29)

    val scheduleRepository: Provider<*> = HashUtil.provider(self, 30)

    val scheduleFilterRepository: Provider<*> = HashUtil.provider(self, 31)

    val rosterRepository: Provider<*> = HashUtil.provider(self, 34)

    val playerStatsRepository: Provider<*> = HashUtil.provider(self, 33)

    val playerStatLeadersRepository: Provider<*> = HashUtil.provider(self, 32)

    val newsStore: Provider<*> = HashUtil.provider(self, 35)

    val logIdProvider: Provider<*> = HashUtil.provider(self, 36)

    val weekRepository: Provider<*> = HashUtil.provider(self, 37)

    /**
     * Wrapped like index 1: built once on first get(), then reused.
     */
    val lazyProvider11: Provider<*> = DoubleCheck.provider(SwitchingProvider2(self, 11))

    /**
     * Left unwrapped, unlike indices 1 and 11. Any caching for index 0 depends on
     * SwitchingProvider2 itself.
     */
    val switchingProvider0: SwitchingProvider2<*> = SwitchingProvider2(self, 0)

    val adInventory: Provider<AdInventory> = HashUtil.provider(self, 38)

    val statLeaderFetcher: Provider<*> = HashUtil.provider(self, 40)

    val adConfigHolder: Provider<AdConfigHolder> = HashUtil.provider(self, 41)

    val pushTokenRepository: Provider<*> = HashUtil.provider(self, 42)

    val notificationScheduler: Provider<*> = HashUtil.provider(self, 43)

    val draftStore: Provider<*> = HashUtil.provider(self, 44)

    val draftPickStore: Provider<*> = HashUtil.provider(self, 45)

    val deepLinkHandlerProvider: Provider<*> = HashUtil.provider(self, 46)

    val configHolder: Provider<*> = HashUtil.provider(self, 47)

    val appComponents: Provider<*> = HashUtil.provider(self, 48)

    val pushConfiguration: Provider<*> = HashUtil.provider(self, 39)

    val shortcutsConfiguration: Provider<*> = HashUtil.provider(self, 49)

    val attributionConfiguration: Provider<*> = HashUtil.provider(self, 50)

    val appInitialization: Provider<*> = HashUtil.provider(self, 51)

    val adController: Provider<*> = HashUtil.provider(self, 52)

    val remoteConfigProvider: Provider<*> = HashUtil.provider(self, 53)

    val workerFactoryProvider: Provider<*> = HashUtil.provider(self, 54)

    val adAnalyticsTracker: Provider<*> = HashUtil.provider(self, 55)

    val sessionIdProvider: Provider<*> = HashUtil.provider(self, 56)

    val statsStateHolder: Provider<*> = HashUtil.provider(self, 57)

    val scheduleWeekSync: Provider<*> = HashUtil.provider(self, 58)

    val settingsRepository: Provider<*> = HashUtil.provider(self, 59)

    val teamNotificationManager: Provider<*> = HashUtil.provider(self, 60)

    val logDataSource: Provider<*> = HashUtil.provider(self, 61)

    val selteRexAnalyticsRepository: Provider<*> = HashUtil.provider(self, 62)

    val purchaseRepository: Provider<*> = HashUtil.provider(self, 64)

    val sportSelectionController: Provider<*> = HashUtil.provider(self, 63)

    val jsonSerializer: Provider<*> = HashUtil.provider(self, 65)

    val firebaseEventTracker: Provider<*> = HashUtil.provider(self, 66)

    val provider67: Provider<*> = HashUtil.provider(self, 67)

    val provider68: Provider<*> = HashUtil.provider(self, 68)

    val provider69: Provider<*> = HashUtil.provider(self, 69)

    val provider70: Provider<*> = HashUtil.provider(self, 70)

    /**
     * Calls event and favoriteTeamsProvider twice each, once for the helper and once for the nested
     * TeamEventTracker. The two calls share one instance only if those providers return the same
     * object on every get().
     */
    fun createMoleculeHelper(): MoleculeHelper {
        return MoleculeHelper(adInventory.get(), event.get(), adConfigHolder.get(), favoriteTeamsProvider.get(), TeamEventTracker(
                event.get(), teamRepository.get(), favoriteTeamsProvider.get()))
    }

    /**
     * A new holder on every call. Only the helper it is given comes from the provider.
     */
    fun createCacheStore(): MultiRoleHolder {
        return MultiRoleHolder(sqLiteHelper.get())
    }

    /**
     * Looks up the platform connectivity service by its string name on the context unwrapped from
     * mediaEngine. The cast throws if that lookup returns anything else.
     */
    fun connectivityManager(): ConnectivityManager {
        return ImageSourceSpec.unwrap(mediaEngine.a_4).getSystemService("connectivity") as ConnectivityManager
    }

    /**
     * A new holder on every call, built from the shared SQLite helper and serializer.
     */
    fun createSerializedStore(): TaggedHolder {
        return TaggedHolder(sqLiteHelper.get(), serializer.get())
    }
}
