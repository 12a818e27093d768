package app.settings2

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

/**
 * The app events source of the shell's listener that DispatchingLambda case 1 builds (no other class names it): the
 * owner [a] whose lifecycle scope runs the collection, and the navigation requests it hands on ([events]: a typed
 * route object or a route string each), which `unnamed.j_2` opens on the nav controller.
 */
class h0_2(@JvmField val a: LifecycleOwner, @JvmField val events: Flow<Any?>)
