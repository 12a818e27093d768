/*
 * Composes a content area from the inner padding it receives. It emits a themed Box node by hand
 * through the composer and hosts the scores navigation graph, starting at the schedule screen,
 * inside it. The showBottomBar and compactMode flags, together with the current destination,
 * decide whether the bottom inset is dropped. The view model's setTopBarState reference is
 * remembered in the composition, so the nav host receives the same function object until the view
 * model changes.
 */
package unnamed

import kotlin.Any as TopBarState // each screen hands its own top-bar state (ScoresViewModel.setTopBarState)
import com.selterex.app.navigation.Route
import app.home.ScoresViewModel
import navhost.ScoresNavHostKt
import app.theme.ThemePalette
import app.theme.ThemeProvider
import i1.*
import e0.*
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import u1.k

class ScheduleScreenContent(
    @JvmField val showBottomBar: Boolean,
    @JvmField val compactMode: Boolean,
    @JvmField val navigator: androidx.navigation.NavHostController,
    @JvmField val viewModel: ScoresViewModel,
) : Function3<androidx.compose.foundation.layout.PaddingValues, i1.r_2, Int, Unit> {
    override fun invoke(
        innerPadding: androidx.compose.foundation.layout.PaddingValues,
        composer: i1.r_2,
        changed: Int,
    ) {
        var changedFlags = changed
        // Unless the caller already set bits 0x6 for the padding, 0x4 is added when composer.f
        // reports it changed and 0x2 when not.
        if ((changedFlags and 0x6) == 0) {
            changedFlags = changedFlags or (if (composer.f(innerPadding)) 0x4 else 0x2)
        }
        // The body runs only when O returns true. A masked value of exactly 0x12 passes false as
        // the second argument, while flags of 0x4, for example, pass true.
        if (composer.O(changedFlags and 0x1, (changedFlags and 0x13) != 0x12)) {
            val backgroundColor = (composer.j(ThemeProvider.LocalThemePalette) as ThemePalette).background
            val modifier = androidx.compose.ui.Modifier
            val boxModifier =
                androidx.compose.foundation.a.b(modifier, backgroundColor, androidx.compose.ui.graphics.RectangleShape)
                    .k(androidx.compose.foundation.layout.d_2.c)
                    .k(
                        // On top-level screens (or in compact mode) the bottom inset is left to the bottom bar
                        if (showBottomBar &&
                            (
                                compactMode ||
                                    arrayOf(Route.Screen.Schedule, Route.Screen.News, Route.Screen.Settings).any { screen ->
                                        val destination = navigator.currentDestination
                                        destination != null && hb.g_2.i0(destination, screen::class)
                                    }
                            )
                        ) {
                            // Start and end padding are computed for left-to-right direction, top
                            // is kept and bottom becomes 0.
                            androidx.compose.foundation.layout.a.m(
                                modifier, innerPadding.calculateStartPadding(androidx.compose.ui.unit.LayoutDirection.Ltr).value, innerPadding.calculateTopPadding().value,
                                innerPadding.calculateEndPadding(androidx.compose.ui.unit.LayoutDirection.Ltr).value, 0.0f, 8,
                            )
                        } else {
                            // Otherwise innerPadding is passed whole to a.h, after u1.a.a wraps
                            // the modifier with d1.f_2(innerPadding, 1).
                            androidx.compose.foundation.layout.a.h(u1.a.a(modifier, d1.f_2(innerPadding, 1)), innerPadding)
                        },
                    )
            // Box layout node emitted directly through the composer
            val measurePolicy = e0.p_2.d(u1.c_2.a, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materializedModifier = u1.a.c(composer, boxModifier)
            val factory = t2.i_2.b
            composer.c0()
            // When composer.S is set a node is created from factory; otherwise m0 is called
            // instead.
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.m0()
            }
            i1.b_2.z(composer, measurePolicy, t2.i_2.f)
            i1.b_2.z(composer, localMap, t2.i_2.e)
            val setCompositeKeyHash = t2.i_2.i
            // The hash is written when composer.S is set or when composer.L() returns a value
            // other than the current hash.
            if (composer.S || composer.L() != compositeKeyHash) {
                ComposeNodeUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            i1.b_2.z(composer, materializedModifier, t2.i_2.c)
            val viewModelChanged = composer.h(viewModel)
            var onTopBarState = composer.L()
            // The reference is rebuilt and stored with j0 only if the view model changed or the
            // slot is still empty. Otherwise the stored reference is reused, keeping the callback
            // stable across recompositions.
            if (viewModelChanged || onTopBarState === androidx.compose.runtime.Composer.Empty) {
                val reference = viewModel::setTopBarState
                composer.j0(reference)
                onTopBarState = reference
            }
            @Suppress("UNCHECKED_CAST")
            ScoresNavHostKt.ScoresNavHost(
                navigator,
                Route.Screen.Schedule,
                onTopBarState as (TopBarState) -> Unit,
                composer,
                48,
            )
            // Pairs with c0 above, ending the Box node after the nav host is emitted inside it.
            composer.q(true)
        } else {
            // Runs only when O returns false, so none of the body above is emitted on this pass.
            composer.R()
        }
    }
}
