/*
 * Device helpers for ads: screen-size checks from the configuration, a per-install id kept in the
 * "ads" shared preferences, and SDK startup.
 */
package ads2

import android.content.Context
import android.content.res.Configuration
import com.google.android.gms.ads.MobileAds
import java.util.UUID

/** Tablets are devices whose shorter side is at least 600 dp. */
internal fun Context.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

/** A large screen is over 600 dp wide and 480 dp tall, as the app's ScreenSizeHelper counts it. */
internal fun Configuration.isLargeScreen(): Boolean = screenWidthDp > 600 && screenHeightDp > 480

/** A random id made on first use and kept for the life of the install; ad requests carry it. */
internal fun Context.installId(): String {
    val preferences = getSharedPreferences("ads", Context.MODE_PRIVATE)
    // On the first call no id is stored yet, so a UUID is made and saved with apply(), which
    // writes asynchronously. Later calls read that id back.
    return preferences.getString("install_id", null)
        ?: UUID.randomUUID().toString().also { preferences.edit().putString("install_id", it).apply() }
}

/** Starts the ad network SDK the inventory's slots load from. */
internal fun AdInventory.initializeAdSdk(context: Context) {
    MobileAds.initialize(context)
}
