/*
 * Supplies two composable bodies, and which one runs depends on the constructor used. The first
 * constructor sets caseIndex 0 and draws an option row with a title, the current value and a
 * dropdown of choices. The second sets caseIndex 1 and draws a team button bar above either an
 * error message or the lineups. The stored fields are typed loosely and cast back inside invoke,
 * so each branch only works with the values its own constructor stored.
 */
package app.settings3

import app.compose.lambda.WidgetHeaderContent
import app.compose.StateCallback
import com.scores.schedule.stats.football.nfl.R
import dq.ButtonBar
import e0.d1_2
import app.store.ErrorMessage
import app.compose.ui.OptionsMenuItems
import app.functions2.a1
import app.schedule.filter.BoundMethodReference
import app.callback.ButtonBarState
import app.lineups.LineupViewModel
import app.lineups.LineupsError
import app.lineups.LineupsReady
import app.lineups.LineupsState
import app.theme.AppColors
import app.theme.LocalAppColors
import app.lineups.Lineups
import z3.optionsIcon

class SettingsSectionContent : bq.p_2 {
    @JvmField val caseIndex: Int
    /**
     * primary, secondary, state and callback change meaning with caseIndex. In case 0 they hold
     * the title, the subtitle, the a1 expanded holder and the option list. In case 1 they hold the
     * ButtonBarState, the LineupViewModel, the LineupsState and an item handler.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val state: Any?
    @JvmField val callback: Any?
    @JvmField val onSelect: bq.l_2

    constructor(primary: String, secondary: String, state: a1, callback: kotlinx.collections.immutable.ImmutableList, onSelect: bq.l_2) {
        caseIndex = 0
        this.primary = primary
        this.secondary = secondary
        this.state = state
        this.callback = callback
        this.onSelect = onSelect
    }

    constructor(primary: ButtonBarState, secondary: LineupViewModel, state: LineupsState, onSelect: bq.l_2, callback: bq.l_2) {
        caseIndex = 1
        this.primary = primary
        this.secondary = secondary
        this.state = state
        this.onSelect = onSelect
        this.callback = callback
    }

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Option row: title, current value and a dropdown menu of choices
                val title = primary as String
                val subtitle = secondary as String
                val expanded = state as a1
                val options = callback as kotlinx.collections.immutable.ImmutableList
                val scope = receiver as d1_2
                val composer = composerArg as i1.r_2
                var changed = changedArg as Int
                // This adds 4 or 2 from composer.f(scope) only when bits 1 and 2 of changed are
                // both clear.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = androidx.compose.ui.Modifier
                    SettingsLabel(0, 0, composer, title, d1_2.c(scope, modifier, 1.0f))
                    SettingsSubtitle(null, subtitle, composer, 0)
                    // From here until composer.q(true), a single node is built inline. The measure
                    // policy, local map and materialized modifier are written in that order.
                    // nodeFactory is passed to composer.k only when composer.S is true; otherwise
                    // composer.m0 is called.
                    val measurePolicy = e0.p_2.d(u1.c_2.a, false)
                    // Long.hashCode folds the value as (v xor (v ushr 32)).toInt(). It is
                    // rewritten only when composer.S is true or composer.L() returns a different
                    // value.
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val localMap = composer.l()
                    val materialized = u1.a.c(composer, modifier)
                    val nodeFactory = t2.i_2.b
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    i1.b_2.z(composer, measurePolicy, t2.i_2.f)
                    i1.b_2.z(composer, localMap, t2.i_2.e)
                    val setKeyHash = t2.i_2.i
                    if (composer.S || composer.L() != keyHash) {
                        unnamed.o_2.r(keyHash, composer, keyHash, setKeyHash)
                    }
                    i1.b_2.z(composer, materialized, t2.i_2.c)
                    val iconModifier = androidx.compose.foundation.layout.d_2.i(modifier, 16f)
                    val icon = optionsIcon()
                    val colorsLocal = LocalAppColors
                    val tint = (composer.j(colorsLocal) as AppColors).content.secondary
                    f1.i0_2.b(icon, v3.a.j(R.string.show_options, composer), iconModifier, tint, composer, 384, 0)
                    val menuModifier = androidx.compose.foundation.a.b(
                        modifier,
                        (composer.j(colorsLocal) as AppColors).background.menu,
                        androidx.compose.ui.graphics.RectangleShape
                    )
                    // Menu offset x = 0, y = 10, both floats packed into one Long
                    val offset = (0f.toRawBits().toLong() shl 32) or (10f.toRawBits().toLong() and 0xffffffffL)
                    // expanded.value must hold a Boolean, or this cast throws ClassCastException.
                    val isExpanded = expanded.value as Boolean
                    var onDismiss = composer.L()
                    // The dismiss callback is built only when composer.L() returns Composer.Empty.
                    // No input is compared, so passing a different expanded holder does not
                    // rebuild it.
                    if (onDismiss === androidx.compose.runtime.Composer.Empty) {
                        onDismiss = StateCallback(expanded, 13)
                        composer.j0(onDismiss)
                    }
                    // The menu content gets the options, onSelect and the same expanded holder
                    // that the dismiss callback wraps.
                    f1.d_2.a(
                        isExpanded, onDismiss as Function0, menuModifier, offset, null, null, null, 0L, 0.0f, 0.0f,
                        q1.e_2.e(-814922378, composer, OptionsMenuItems(options, onSelect, expanded, 1)),
                        composer, 3120, 2032
                    )
                    // This call pairs with the earlier composer.c0(). Every other composer.q call
                    // in these bodies passes false.
                    composer.q(true)
                } else {
                    composer.R()
                }
                return Unit
            }

            else -> {
                // Team buttons followed by the lineups or an error message
                val buttonBar = primary as ButtonBarState
                val viewModel = secondary as LineupViewModel
                val lineups = state as LineupsState
                val onItemSelected = callback as bq.l_2
                val composer = composerArg as i1.r_2
                val changed = changedArg as Int
                // This case has no scope receiver, so it never adds bits 2 or 4. A changed value
                // of 16 gives false, and 0 gives true.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a.k(androidx.compose.ui.Modifier, 0.0f, 10f, 1)
                    // The reference binds LineupViewModel.onTeamToggled, whose JVM descriptor (I)V
                    // means one Int argument and no result. It is rebuilt when
                    // composer.h(viewModel) returns true or when composer.L() returns
                    // Composer.Empty.
                    val viewModelChanged = composer.h(viewModel)
                    var onTeamToggled = composer.L()
                    if (viewModelChanged || onTeamToggled === androidx.compose.runtime.Composer.Empty) {
                        val reference = BoundMethodReference(
                            1, viewModel, LineupViewModel::class.java, "onTeamToggled", "onTeamToggled(I)V", 0, 21
                        )
                        composer.j0(reference)
                        onTeamToggled = reference
                    }
                    ButtonBar(modifier, buttonBar, onTeamToggled as bq.l_2, 0.0f, composer, 6, 8)
                    if (lineups is LineupsError) {
                        composer.Y(1620361824)
                        ErrorMessage(lineups.message, 0, composer, null)
                        composer.q(false)
                    } else {
                        // Only LineupsError and LineupsReady render. Any other LineupsState
                        // reaches this throw after the button bar has been drawn.
                        if (lineups !is LineupsReady) {
                            throw com.google.android.gms.measurement.internal.a.j(1620359911, composer, false)
                        }
                        composer.Y(1620364830)
                        // onSelect goes second and callback third, in the same order the second
                        // constructor stored them.
                        Lineups(lineups, onSelect, onItemSelected, composer, 0)
                        composer.q(false)
                    }
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
