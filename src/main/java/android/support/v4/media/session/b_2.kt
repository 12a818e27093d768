/*
 * Gathers small static helpers for Java callers: Hilt entry point lookup, the window info tracker,
 * the Hilt view model factory, composable lifecycle binding and period labels. Each keeps no state
 * and hands straight on to a library or app call.
 */
package android.support.v4.media.session

import android.content.Context
import androidx.window.layout.WindowInfoTracker
import io.b_2 as ComponentManager
import androidx.compose.runtime.Composable
import i1.j
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.lifecycle.LifecycleCallbacks
import app.lifecycle.LifecycleCallbacksEffect

/**
 * R8-merged helpers; z is Hilt's EntryPoints.get: the component behind a component manager, cast to the entry point;
 * b is androidx.window's WindowInfoTracker.getOrCreate(context).
 */
object b_2 {
    /**
     * When the component is an io.b_2, its l() result is cast instead of the object itself;
     * Class.cast throws ClassCastException if that result isn't an entryPoint, and the !! throws
     * on null.
     */
    @JvmStatic
    fun z(entryPoint: Class<*>, component: Any): Any =
        entryPoint.cast(if (component is ComponentManager) component.l() else component)!!

    @JvmStatic
    fun b(context: Context): WindowInfoTracker = WindowInfoTracker.getOrCreate(context)

    /** hilt-navigation-compose's view model factory of [owner]: Hilt's factory for a back stack entry, else none. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun p(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? {
        // Any other owner gets null, which leaves the choice of factory to the caller.
        if (owner !is NavBackStackEntry) return null
        val context = composer.j(LocalContext)
        return HiltViewModelFactory(context, owner)
    }

    /** Binds the view model's resume/pause callbacks to the screen's lifecycle (LifecycleCallbacksEffect). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(callbacks: LifecycleCallbacks, composer: Composer, changed: Int) {
        // The composable lambda is invoked as a (Composer, Int) function, so
        // LifecycleCallbacksEffect runs inside the caller's composition; 0 marks no argument as
        // known unchanged.
        val content: @Composable () -> Unit = { LifecycleCallbacksEffect(callbacks) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** A period's label in the plays list (display.PeriodLabels: "1st"..., "OT", "SO", "OT2"); empty without a period. */
    @JvmStatic
    fun J(league: com.selterex.domain.model.app.AppLeague, period: Int?, isPostSeason: Boolean): String =
        if (period == null) "" else display.PeriodLabels.forPeriod(period, league.id, isPostSeason)
}
