/*
 * Persists the ad-removal purchase flag in a private SharedPreferences file named "purchases". The
 * suspending accessors run on the IO dispatcher, while a non-suspending read serves startup.
 */
package app.settings2

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The stored "remove ads purchased" flag: the purchase repository (app.data.AdController) writes
 * it, AppConfig.isAdFree reads it. Kept in the app's private preferences.
 */
class SportSelectionController(context: Context) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private val preferences = context.getSharedPreferences("purchases", Context.MODE_PRIVATE)

    suspend fun setPurchased(purchased: Boolean) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read that follows sees the new value.
        withContext(dispatcher) { preferences.edit().putBoolean(KEY_PURCHASED, purchased).apply() }
    }

    /**
     * Reads the same flag as isAdsRemoved, but off the calling thread; it is false when nothing
     * has been stored yet.
     */
    suspend fun isPurchased(): Boolean = withContext(dispatcher) { isAdsRemoved() }

    /** The stored flag, read at once (the application's start reads it before any coroutine runs). */
    fun isAdsRemoved(): Boolean = preferences.getBoolean(KEY_PURCHASED, false)

    private companion object {
        const val KEY_PURCHASED = "removeAdsPurchased"
    }
}
