/*
 * Holds fixed build facts, such as the flavour-derived app and store and the version, together
 * with device facts read once from the Context and Build when the object is constructed.
 */
package app.settings2

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import appinfo.AppInfo
import com.selterex.domain.model.app.App
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.league.AppType
import com.selterex.domain.model.league.Store

class DeviceAppInfo(context: Context) : AppInfo {
    override val app = App.fromFlavor("nfl")
    val store = Store.fromFlavor("google")
    val type = AppType.Basic
    /**
     * Read again on every access; it throws if app.leagues is empty.
     */
    val league: AppLeague get() = app.leagues.first()

    val buildDate = "2025-10-09 06:00:00"
    /**
     * Masks out the screen size class. For example, a normal phone (2) gives false, while LARGE
     * (3) or XLARGE (4) gives true.
     */
    val isTablet = (context.resources.configuration.screenLayout and
            Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    val isFoldable = context.isFoldDevice
    val packageName: String = context.packageName
    val versionCode = 744
    val versionName = "12.7.6"
    val deviceModel = Build.MODEL
    val deviceBrand = Build.BRAND
    val deviceManufacturer = Build.MANUFACTURER
}
