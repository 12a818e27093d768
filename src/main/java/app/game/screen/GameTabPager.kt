/*
 * Shows the content for one pager page, picked by the ordinal of the GameTab at that index in
 * gameState.tabs. Every branch follows the same steps: take that tab's factory and the shared
 * gameProvider via get(), wrap both in a GameTabViewModelFactory with a per-tab number, resolve a
 * ViewModelStoreOwner, choose creation extras, obtain a view model of the tab's class through
 * hc.a.P, and pass it with that tab's callbacks to its content function. Branches differ only in
 * the factory, the number, the view model class, the content function and which callbacks they
 * pass. GameAdsColumn builds this class and supplies all its fields.
 */
package app.game.screen

import app.gamestats.x_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import com.selterex.domain.model.game.GameTab
import app.settings2.a0_2
import app.functions2.r_2

// Horizontal pager with tab content
class GameTabPager(
    val gameState: GameState,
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
) : Function4<i0.s_2, Int, r_2, Int, Unit> {
    // Route tab content according to the page's game tab
    override fun invoke(pagerScope: i0.s_2, page: Int, composer: r_2, changed: Int) {
        // page must be a valid index into gameState.tabs; the pager driving this call is expected
        // to have no more pages than there are tabs.
        val tab: GameTab = gameState.tabs[page].gameTab
        // Ten ordinals, 0 to 9, are handled; any other reaches the else branch, which throws
        // whatever com.google.android.gms.measurement.internal.a.j returns.
        when (tab.ordinal) {
            0 -> {
                // Like the header detail in GameAdsColumn, each branch starts with composer.Y
                // under its own key and ends with composer.q(false); keep both calls when editing
                // a branch so they stay paired.
                composer.Y(-506345873)
                // get() is called again on every invocation of this page, both for the tab factory
                // and for gameProvider.
                val factory = tab0Factory.get()
                val provider = gameProvider.get()
                // The number given to GameTabViewModelFactory does not follow the ordinal:
                // ordinals 0 to 9 pass 1, 2, 0, 7, 6, 3, 4, 8, 5, 9. Ordinal 3, for example,
                // passes 7, so a new or moved tab needs its own number checked, not its ordinal.
                val viewModelFactory = GameTabViewModelFactory(factory, provider, 1)
                // With no owner available the page cannot get a view model, so it throws
                // IllegalStateException instead of going on.
                val owner = a6.a.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Owners that implement HasDefaultViewModelProviderFactory supply their default
                // creation extras; any other owner gets CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // The class passed to hc.a.P and the type in the cast must match, or the cast
                // throws ClassCastException; here both are qk.l_2.
                qk.a.a(hc.a.P(qk.l_2::class, owner, viewModelFactory, extras, composer) as qk.l_2, onPageAction, composer, 0)
                composer.q(false)
            }
            1 -> {
                composer.Y(-506333551)
                val factory = tab1Factory.get()
                val provider = gameProvider.get()
                val viewModelFactory = GameTabViewModelFactory(factory, provider, 2)
                val owner = a6.a.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // Only this tab receives onTab1Action; every other branch uses onPageAction,
                // onSecondaryPageAction or onTabAction.
                rk.b_2.a(hc.a.P(rk.l_2::class, owner, viewModelFactory, extras, composer) as rk.l_2, onTab1Action, composer, 0)
                composer.q(false)
            }
            2 -> {
                composer.Y(-506325839)
                val factory = tab2Factory.get()
                val provider = gameProvider.get()
                val viewModelFactory = GameTabViewModelFactory(factory, provider, 0)
                val owner = a6.a.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else CreationExtras.Empty
                ea.e_2.g(hc.a.P(mk.m_2::class, owner, viewModelFactory, extras, composer) as mk.m_2, onPageAction, composer, 0)
                composer.q(false)
            }
            3 -> {
                composer.Y(-506313169)
                val factory = tab3Factory.get()
                val provider = gameProvider.get()
                val viewModelFactory = GameTabViewModelFactory(factory, provider, 7)
                val owner = a6.a.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else CreationExtras.Empty
                ok.a.c(hc.a.P(ok.f_2::class, owner, viewModelFactory, extras, composer) as ok.f_2, onPageAction, composer, 0)
                composer.q(false)
            }
            4 -> {
                composer.Y(-506300576)
                val factory = tab4Factory.get()
                val provider = gameProvider.get()
                val viewModelFactory = GameTabViewModelFactory(factory, provider, 6)
                val owner = a6.a.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // This branch passes onSecondaryPageAction before onPageAction, the reverse of the
                // ordinal 8 branch, so argument order must match each content function's own
                // parameters.
                z3.d_2.i(
                    hc.a.P(pk.b_2::class, owner, viewModelFactory, extras, composer) as pk.b_2,
                    onSecondaryPageAction,
                    onPageAction,
                    composer,
                    0
                )
                composer.q(false)
            }
            5 -> {
                composer.Y(-506286472)
                val factory = tab5Factory.get()
                val provider = gameProvider.get()
                val viewModelFactory = GameTabViewModelFactory(factory, provider, 3)
                val owner = a6.a.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // onTabAction takes two Ints, unlike the one-Int callbacks; it reaches only this
                // branch and the ordinal 6 branch.
                tk.a.a(
                    hc.a.P(tk.f_2::class, owner, viewModelFactory, extras, composer) as tk.f_2,
                    onTabAction,
                    onPageAction,
                    composer,
                    0
                )
                composer.q(false)
            }
            6 -> {
                composer.Y(-506271642)
                val factory = tab6Factory.get()
                val provider = gameProvider.get()
                val viewModelFactory = GameTabViewModelFactory(factory, provider, 4)
                val owner = a6.a.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else CreationExtras.Empty
                zk.a.b(hc.a.P(zk.e_2::class, owner, viewModelFactory, extras, composer) as zk.e_2, onTabAction, composer, 0)
                composer.q(false)
            }
            7 -> {
                composer.Y(-506258336)
                val factory = tab7Factory.get()
                val provider = gameProvider.get()
                val viewModelFactory = GameTabViewModelFactory(factory, provider, 8)
                val owner = a6.a.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // This tab's content takes no callback, only the view model and composer.
                sk.a.a(hc.a.P(sk.c_2::class, owner, viewModelFactory, extras, composer) as sk.c_2, composer, 0)
                composer.q(false)
            }
            8 -> {
                composer.Y(-506247106)
                val factory = tab8Factory.get()
                val provider = gameProvider.get()
                val viewModelFactory = GameTabViewModelFactory(factory, provider, 5)
                val owner = a6.a.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // Here onPageAction comes before onSecondaryPageAction, the opposite order to the
                // ordinal 4 branch.
                al.a.e(
                    hc.a.P(x_2::class, owner, viewModelFactory, extras, composer) as x_2,
                    onPageAction,
                    onSecondaryPageAction,
                    composer,
                    0
                )
                composer.q(false)
            }
            9 -> {
                composer.Y(-506233141)
                val factory = tab9Factory.get()
                val provider = gameProvider.get()
                // Ordinal 9 is the only tab whose factory number equals its ordinal.
                val viewModelFactory = GameTabViewModelFactory(factory, provider, 9)
                val owner = a6.a.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras else CreationExtras.Empty
                v0.o_2.d(hc.a.P(yk.m_2::class, owner, viewModelFactory, extras, composer) as yk.m_2, onPageAction, composer, 0)
                composer.q(false)
            }
            else -> throw com.google.android.gms.measurement.internal.a.j(-506345130, composer, false)
        }
    }
}
