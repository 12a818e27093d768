/*
 * Returns the edit block for the app-config preferences. The upgrade and review booleans are
 * always written. The start screen, both string sets and the two optional switches are written
 * when present and removed when null. Set elements are converted with toString into a
 * LinkedHashSet, which keeps their iteration order.
 */
package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/**
 * The app update's settings edit of the app-config store, as AlertSaveJob hands it to
 * DataStore.edit: the source form of SettingsApplyAction.java (the compiler's class of this lambda,
 * decompiled, which stays out). The start screen, the upgrade and review switches, the game-list
 * filter conferences and the college teams with news (as string sets), the headshot and game
 * analysis switches; a null value removes its key.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SettingsApplyAction(
    owner: AppPreferences,
    cacheKey: String?,
    enabled: Boolean,
    secondFlag: Boolean,
    keys: Set<*>?,
    otherKeys: Set<*>?,
    firstValue: Boolean?,
    secondValue: Boolean?,
    completion: Continuation<*>?,
): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences.setOrRemove(owner.defaultMenu, cacheKey)
    preferences[owner.appUpgradeAvailable] = enabled
    preferences[owner.showReviewApp] = secondFlag
    preferences.setOrRemove(owner.gameListFilterConferences, keys?.mapTo(LinkedHashSet()) { it.toString() })
    preferences.setOrRemove(owner.availableNewsTeamIds, otherKeys?.mapTo(LinkedHashSet()) { it.toString() })
    preferences.setOrRemove(owner.showPlayerHeadshots, firstValue)
    preferences.setOrRemove(owner.showGameAnalysis, secondValue)
}

/**
 * Writes the value, or removes the key on null so that a later read finds nothing. For example, a
 * null headshots switch deletes that key rather than storing false.
 */
private fun <T> MutablePreferences.setOrRemove(key: Preferences.Key<T>, value: T?) {
    if (value != null) this[key] = value else remove(key)
}
