/*
 * Lays out one game screen column from a GameState: the header with both actions, an optional
 * header detail, a divider, the tab list tied to pagerState, a second divider, the pager, and last
 * a call given AdScreen.Game and Banner. The pager content is a GameTabPager built from the same
 * state and from every factory and callback this class holds, passed on unchanged, so the tab list
 * and the pager share one pagerState. Whether any of this runs is decided from the change flags at
 * the start of invoke.
 */
package app.game.screen

import com.moloco.sdk.internal.publisher.d0_2
import com.selterex.domain.model.ads.AdScreen
import e0.w_2
import app.settings2.a0_2
import app.functions2.r_2
import jg.t1_2

// Main content column with pager + tabs
class GameAdsColumn(
    val gameState: GameState,
    val onPrimaryAction: (Int) -> Unit,
    val onSecondaryAction: (Int) -> Unit,
    val pagerState: i0.b_2,
    val tab0Factory: g0.n_2<xi.j_2>,
    val gameProvider: g0.n_2<a0_2>,
    val onPageAction: (Int) -> Unit,
    val tab1Factory: g0.n_2<xi.k>,
    val onTab1Action: (Int) -> Unit,
    val tab2Factory: g0.n_2<xi.i_2>,
    val tab3Factory: g0.n_2<xi.p_2>,
    val tab4Factory: g0.n_2<xi.o_2>,
    val onSecondaryPageAction: (Int) -> Unit,
    val tab5Factory: g0.n_2<xi.l_2>,
    val onTabAction: (Int, Int) -> Unit,
    val tab6Factory: g0.n_2<xi.m_2>,
    val tab7Factory: g0.n_2<xi.q_2>,
    val tab8Factory: g0.n_2<xi.n_2>,
    val tab9Factory: g0.n_2<xi.r_2>
) : Function3<w_2, r_2, Int, Unit> {
    override fun invoke(columnScope: w_2, composer: r_2, changed: Int) {
        var flags = changed
        if ((flags and 6) == 0) {
            // When changed has neither bit of mask 6 set, the code fills them from
            // composer.f(columnScope): 4 if true, 2 if false. For changed = 0 and a false answer,
            // flags becomes 2; 2 and 0x13 is 2, not 18, so composer.O gets true. Only a masked
            // value of exactly 18 gives false.
            flags = flags or if (composer.f(columnScope)) 4 else 2
        }
        // Skip the content when nothing it depends on has changed
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
            // gameState is read once into a local, so every part below uses the same instance.
            val state = gameState
            wr.g_2.c(null, state.header, onPrimaryAction, onSecondaryAction, composer, 0, 1)
            // Each branch calls composer.Y with its own key, and one composer.q(false) follows
            // both, so the Y and q calls stay paired whether or not headerDetail is null.
            if (state.headerDetail != null) {
                composer.Y(-1918606305)
                hb.g_2.J(0, q1.e_2.e(972177655, composer, i1.s_2(state, 9)), composer, 54, 0)
            } else {
                composer.Y(-1926346974)
            }
            composer.q(false)
            val colorsLocal = xl.j_2.a
            // The colour is field e of the xl.g_2 value read from xl.j_2.a via composer.j; the
            // cast throws if that value has another type.
            val dividerColor = (composer.j(colorsLocal) as xl.g_2).e
            // Shared by both dividers so they stay the same thickness.
            val thickness = 1f
            f1.e_2.c(null, thickness, dividerColor, composer, 48, 1)
            val tabs = state.tabs
            wj.e_2.c(tabs, pagerState, 0.0f, 0L, false, 0L, 0L, 0L, 0L, composer, 0, 508)
            // The second divider reads the colour again instead of reusing dividerColor.
            f1.e_2.c(null, thickness, (composer.j(colorsLocal) as xl.g_2).e, composer, 48, 1)
            // GameTabPager indexes state.tabs by the page it is given, so every page this pager
            // hands it must be a valid index into state.tabs.
            d0_2.c(
                pagerState,
                w_2.b(columnScope, androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier, 1.0f)),
                null,
                null,
                0.0f,
                null,
                null,
                false,
                null,
                null,
                null,
                q1.e_2.e(
                    1916789407,
                    composer,
                    GameTabPager(
                        state,
                        tab0Factory,
                        gameProvider,
                        onPageAction,
                        tab1Factory,
                        onTab1Action,
                        tab2Factory,
                        tab3Factory,
                        tab4Factory,
                        onSecondaryPageAction,
                        tab5Factory,
                        onTabAction,
                        tab6Factory,
                        tab7Factory,
                        tab8Factory,
                        tab9Factory
                    )
                ),
                composer,
                0
            )
            t1_2.c(null, yi.q_2.Banner, yi.r_2.b, AdScreen.Game, null, null, false, 0.0f, 0.0f, composer, 432, 497)
        } else {
            // Reached only when composer.O returns false, in which case none of the content calls
            // above are made on this pass.
            composer.R()
        }
    }
}
