/*
 * Draws one boolean settings row, with the row chosen by caseIndex. Each of the eight branches
 * pairs a title string resource with one Boolean field of SettingsState, and wraps onToggle in a
 * ToggleCallback carrying a branch-specific code. Every branch runs the same steps: test changed,
 * read the title and current value, reuse or rebuild the callback, then call SettingsToggle. The
 * class keeps no state of its own. The checked value is read from settings each time invoke runs.
 */
package app.settings3

import app.compose.ToggleCallback
import com.scores.schedule.stats.football.nfl.R

/**
 * caseIndex values 0 to 6 each have their own branch. Any other value, including negatives, falls
 * through to the lock-portrait row.
 */
class SettingsToggleItem(
    @JvmField val settings: SettingsState,
    @JvmField val onToggle: bq.l_2,
    @JvmField val caseIndex: Int
) : bq.p_2 {
    /**
     * The receiver is never read, so these rows do not need a d1_2 scope. changedArg is cast once
     * and shared by every branch.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as i1.r_2
        val changed = changedArg as Int
        return when (caseIndex) {
            0 -> {
                // The second argument is false only when bits 0 and 4 equal exactly 0x10. For
                // example, changed = 16 gives false, and changed = 17 masks to 0x11 and gives
                // true.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val title = v3.a.j(R.string.pref_keep_screen_on, composer)
                    val checked = settings.keepScreenOnToggle
                    // The wrapper is rebuilt only when onToggle differs from the stored value, or
                    // when the slot still holds the Composer.Empty marker. Otherwise the remembered
                    // instance is reused across recompositions.
                    val callbackChanged = composer.f(onToggle)
                    var callback = composer.L()
                    if (callbackChanged || callback === androidx.compose.runtime.Composer.Empty) {
                        // The ToggleCallback codes do not follow caseIndex. Case 0 uses 8, 1 uses
                        // 7, 2 uses 5, 3 uses 6, 4 uses 4, 5 uses 9, 6 uses 11 and the last branch
                        // uses 10. Moving a branch must keep each code with its own title and
                        // field.
                        callback = ToggleCallback(8, onToggle)
                        composer.j0(callback)
                    }
                    // The remembered value is typed Any?, so it is cast here. A ToggleCallback
                    // must implement bq.l_2, or this cast throws.
                    SettingsToggle(title, checked, callback as bq.l_2, composer, 0)
                } else {
                    composer.R()
                }
                // Both branches return the same Unit value, so callers never see whether the
                // row was drawn.
                Unit
            }

            1 -> {
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val title = v3.a.j(R.string.pref_hide_today_scores, composer)
                    // This branch follows the same steps as case 0, differing only in the title
                    // resource, the hideScoresToggle field and code 7.
                    val checked = settings.hideScoresToggle
                    val callbackChanged = composer.f(onToggle)
                    var callback = composer.L()
                    if (callbackChanged || callback === androidx.compose.runtime.Composer.Empty) {
                        callback = ToggleCallback(7, onToggle)
                        composer.j0(callback)
                    }
                    SettingsToggle(title, checked, callback as bq.l_2, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }

            2 -> {
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val title = v3.a.j(R.string.pref_show_long_names, composer)
                    // Code 5 goes with longTeamNamesToggle, even though this is caseIndex 2.
                    val checked = settings.longTeamNamesToggle
                    val callbackChanged = composer.f(onToggle)
                    var callback = composer.L()
                    if (callbackChanged || callback === androidx.compose.runtime.Composer.Empty) {
                        callback = ToggleCallback(5, onToggle)
                        composer.j0(callback)
                    }
                    SettingsToggle(title, checked, callback as bq.l_2, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }

            3 -> {
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val title = v3.a.j(R.string.pref_show_logos, composer)
                    // Code 6 goes with logosToggle.
                    val checked = settings.logosToggle
                    val callbackChanged = composer.f(onToggle)
                    var callback = composer.L()
                    if (callbackChanged || callback === androidx.compose.runtime.Composer.Empty) {
                        callback = ToggleCallback(6, onToggle)
                        composer.j0(callback)
                    }
                    SettingsToggle(title, checked, callback as bq.l_2, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }

            4 -> {
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val title = v3.a.j(R.string.pref_show_headshots, composer)
                    // Code 4 goes with headshotsToggle. This is the only branch whose code matches
                    // its caseIndex.
                    val checked = settings.headshotsToggle
                    val callbackChanged = composer.f(onToggle)
                    var callback = composer.L()
                    if (callbackChanged || callback === androidx.compose.runtime.Composer.Empty) {
                        callback = ToggleCallback(4, onToggle)
                        composer.j0(callback)
                    }
                    SettingsToggle(title, checked, callback as bq.l_2, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }

            5 -> {
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val title = v3.a.j(R.string.pref_show_weather_in_game_list, composer)
                    // This game-list row and the next one use codes 9 and 11, so their codes are
                    // not consecutive.
                    val checked = settings.weatherToggle
                    val callbackChanged = composer.f(onToggle)
                    var callback = composer.L()
                    if (callbackChanged || callback === androidx.compose.runtime.Composer.Empty) {
                        callback = ToggleCallback(9, onToggle)
                        composer.j0(callback)
                    }
                    SettingsToggle(title, checked, callback as bq.l_2, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }

            6 -> {
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val title = v3.a.j(R.string.pref_show_odds_in_game_list, composer)
                    val checked = settings.oddsToggle
                    val callbackChanged = composer.f(onToggle)
                    var callback = composer.L()
                    if (callbackChanged || callback === androidx.compose.runtime.Composer.Empty) {
                        callback = ToggleCallback(11, onToggle)
                        composer.j0(callback)
                    }
                    SettingsToggle(title, checked, callback as bq.l_2, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }

            else -> {
                // This branch runs for caseIndex 7 and for any value outside 0 to 6. It binds
                // settings.lockPortrait with code 10.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val title = v3.a.j(R.string.pref_lock_portrait, composer)
                    val checked = settings.lockPortrait
                    val callbackChanged = composer.f(onToggle)
                    var callback = composer.L()
                    if (callbackChanged || callback === androidx.compose.runtime.Composer.Empty) {
                        callback = ToggleCallback(10, onToggle)
                        composer.j0(callback)
                    }
                    SettingsToggle(title, checked, callback as bq.l_2, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
        }
    }
}
