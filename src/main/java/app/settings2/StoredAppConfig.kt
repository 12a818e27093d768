/*
 * Builds the domain AppConfig from the store's separate reads, blocking the calling thread until
 * all of them finish. updatesGoogle runs every read to get one flag, and its == true treats null
 * as false.
 */
package app.settings2

import com.selterex.domain.model.config.AppConfig
import kotlinx.coroutines.runBlocking

/**
 * The stored configuration as the domain's AppConfig, read now (PushConfiguration asks for the
 * install date before refreshing the push token). Only the fields this store keeps are filled.
 */
fun TeamFavoritesRepository.getAppInfo(): AppConfig = runBlocking {
    // The reads run one after another inside runBlocking, in the order the arguments are listed.
    AppConfig(
        appInstalledDate = dataSource.appInstalledDate(),
        showReviewApp = dataSource.showReviewApp(),
        reviewAppShown = dataSource.appReviewShown(),
        interstitialLastShown = dataSource.interstitialShownTime(),
        initialScreen = dataSource.defaultMenu(),
        appUpgradeAvailable = dataSource.appUpgradeAvailable(),
    )
}

/** In-app updates through the store are on (the server's switch, read now). */
val TeamFavoritesRepository.updatesGoogle: Boolean
    get() = getAppInfo().appUpgradeAvailable == true
