/*
 * Provides top-bar icons, a clickable modifier and settings rows through one Function3 keyed by
 * kind, all driven by a single no-argument onClick. Most kinds treat p2 as the composer and p3 as
 * the changed flags and return Unit. Kind 1 alone takes a Modifier in p1, returns a new Modifier
 * and never reads p3. Where onClick is wrapped in a LambdaDispatcher, the wrapper is stored with
 * composer.j0 and rebuilt only when composer.f(action) is true or the slot is still
 * Composer.Empty. Each settings row pairs its own dispatcher kind with its own string resource.
 */
package app.compose

import com.scores.schedule.stats.football.nfl.R
import app.functions2.r_2
import listeners.LambdaDispatcher
import app.settings3.SettingsComposablesKt
import app.ui.topbar.TopBarActions
import androidx.compose.ui.Modifier

/**
 * onClick is the only captured value. Every branch either passes it on directly or wraps it in a
 * LambdaDispatcher.
 */
class SettingsItemLambda(
    @JvmField val kind: Int,
    @JvmField val onClick: Function0<Any?>,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as r_2
                val changed = p3 as Int
                // As in every composable branch here, the body runs only when composer.O returns
                // true. Its second argument is false only for changed values whose 0x11 bits equal
                // 16, such as 16 itself.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // onClick goes straight to MenuButton without a remembered wrapper, as it also
                    // does for the icons of kinds 2, 3 and 5.
                    TopBarActions.MenuButton(this.onClick, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as r_2
                // Kind 1 has no O check. It brackets its work between composer.Y(-1337269898) and
                // composer.q(false), and it closes that pair before returning.
                composer.Y(-1337269898)
                var source = composer.L()
                val empty = androidx.compose.runtime.Composer.Empty
                // The c0.i_2 is created only when the slot is Composer.Empty and has no key, so a
                // changed onClick keeps the same instance across passes.
                if (source === empty) {
                    source = c0.i_2()
                    composer.j0(source)
                }
                val interactionSource = source as c0.i_2
                val action = this.onClick
                val actionChanged = composer.f(action)
                var click = composer.L()
                // The click wrapper, unlike the source, is rebuilt when composer.f(action) is
                // true, so a new onClick gets a new LambdaDispatcher of kind 0.
                if (actionChanged || click === empty) {
                    click = LambdaDispatcher(0, action)
                    composer.j0(click)
                }
                // The result of androidx.compose.foundation.a.d over the incoming modifier is
                // returned to the caller instead of Unit, and q(false) runs before that return.
                val result = androidx.compose.foundation.a.d(modifier, interactionSource, null, false, null, click as () -> Unit, 28)
                composer.q(false)
                return result
            }
            2 -> {
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // Kinds 2, 3 and 5 differ only in the icon they pass: leadingIcon,
                    // trailingIcon and auxiliaryIcon.
                    val icon = TopBarActions.leadingIcon
                    TopBarActions.TopBarIcon(this.onClick, null, false, icon, composer, 3072)
                } else {
                    composer.R()
                }
                return Unit
            }
            3 -> {
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val icon = TopBarActions.trailingIcon
                    TopBarActions.TopBarIcon(this.onClick, null, false, icon, composer, 3072)
                } else {
                    composer.R()
                }
                return Unit
            }
            4 -> {
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val action = this.onClick
                    // As in kind 1, the dispatcher is rebuilt when composer.f(action) is true or
                    // the slot is still Composer.Empty.
                    val actionChanged = composer.f(action)
                    var click = composer.L()
                    if (actionChanged || click === androidx.compose.runtime.Composer.Empty) {
                        // Only the actionIcon button is routed through a dispatcher,
                        // LambdaDispatcher kind 2; the other icons receive onClick directly.
                        click = LambdaDispatcher(2, action)
                        composer.j0(click)
                    }
                    TopBarActions.TopBarIcon(click as () -> Unit, null, false, TopBarActions.actionIcon, composer, 3072)
                } else {
                    composer.R()
                }
                return Unit
            }
            5 -> {
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val icon = TopBarActions.auxiliaryIcon
                    TopBarActions.TopBarIcon(this.onClick, null, false, icon, composer, 3072)
                } else {
                    composer.R()
                }
                return Unit
            }
            6 -> {
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val action = this.onClick
                    val actionChanged = composer.f(action)
                    var click = composer.L()
                    if (actionChanged || click === androidx.compose.runtime.Composer.Empty) {
                        // This is the feedback row, using LambdaDispatcher kind 29 and the
                        // pref_feedback text. The row's click comes from
                        // androidx.compose.foundation.a.f with the remembered dispatcher.
                        click = LambdaDispatcher(29, action)
                        composer.j0(click)
                    }
                    val onItemClick = click as () -> Unit
                    SettingsComposablesKt.SettingsItem(androidx.compose.foundation.a.f(androidx.compose.ui.Modifier, null, onItemClick, 15),
                            v3.a.j(R.string.pref_feedback, composer), composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            7 -> {
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val action = this.onClick
                    val actionChanged = composer.f(action)
                    var click = composer.L()
                    if (actionChanged || click === androidx.compose.runtime.Composer.Empty) {
                        // The subscription row uses dispatcher kind 22.
                        click = LambdaDispatcher(22, action)
                        composer.j0(click)
                    }
                    val onItemClick = click as () -> Unit
                    // The label is formatted: v3.a.k fills pref_manage_subscription with the
                    // already resolved remove_ads string as its single argument.
                    SettingsComposablesKt.SettingsItem(androidx.compose.foundation.a.f(androidx.compose.ui.Modifier, null, onItemClick, 15),
                            v3.a.k(R.string.pref_manage_subscription, arrayOf<Any>(v3.a.j(R.string.remove_ads, composer)),
                            composer), composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            8 -> {
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val action = this.onClick
                    val actionChanged = composer.f(action)
                    var click = composer.L()
                    if (actionChanged || click === androidx.compose.runtime.Composer.Empty) {
                        // Across the rows the dispatcher kinds are 29, 22, 25, 26, 27 and 23, one
                        // per row; this rate row uses 25.
                        click = LambdaDispatcher(25, action)
                        composer.j0(click)
                    }
                    val onItemClick = click as () -> Unit
                    SettingsComposablesKt.SettingsItem(androidx.compose.foundation.a.f(androidx.compose.ui.Modifier, null, onItemClick, 15),
                            v3.a.j(R.string.pref_rate, composer), composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            9 -> {
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val action = this.onClick
                    val actionChanged = composer.f(action)
                    var click = composer.L()
                    if (actionChanged || click === androidx.compose.runtime.Composer.Empty) {
                        // The share row uses dispatcher kind 26 with the pref_share text.
                        click = LambdaDispatcher(26, action)
                        composer.j0(click)
                    }
                    val onItemClick = click as () -> Unit
                    SettingsComposablesKt.SettingsItem(androidx.compose.foundation.a.f(androidx.compose.ui.Modifier, null, onItemClick, 15),
                            v3.a.j(R.string.pref_share, composer), composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            10 -> {
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val action = this.onClick
                    val actionChanged = composer.f(action)
                    var click = composer.L()
                    if (actionChanged || click === androidx.compose.runtime.Composer.Empty) {
                        // The terms row uses dispatcher kind 27 with the pref_terms text.
                        click = LambdaDispatcher(27, action)
                        composer.j0(click)
                    }
                    val onItemClick = click as () -> Unit
                    SettingsComposablesKt.SettingsItem(androidx.compose.foundation.a.f(androidx.compose.ui.Modifier, null, onItemClick, 15),
                            v3.a.j(R.string.pref_terms, composer), composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                // Every kind not matched above, including values above 11 and negative ones, lands
                // here and shows the privacy row with dispatcher kind 23.
                val composer = p2 as r_2
                val changed = p3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val action = this.onClick
                    val actionChanged = composer.f(action)
                    var click = composer.L()
                    if (actionChanged || click === androidx.compose.runtime.Composer.Empty) {
                        click = LambdaDispatcher(23, action)
                        composer.j0(click)
                    }
                    val onItemClick = click as () -> Unit
                    SettingsComposablesKt.SettingsItem(androidx.compose.foundation.a.f(androidx.compose.ui.Modifier, null, onItemClick, 15),
                            v3.a.j(R.string.pref_privacy, composer), composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
