/*
 * Holds a navigator and an id, and each invoke runs the action for that id. Ids 0, 4 to 10, 12 and
 * 13 call navigator.c(), and 1 to 3 and 11 push a fixed route. Id 14 recomputes the back
 * callback's enabled flag, and any other id returns the result of n8.a0_2() instead of Unit.
 */
package unnamed

import com.selterex.app.navigation.Route

/**
 * Runs one of several navigation actions, selected by [actionId].
 */
class NavigationAction(@JvmField val navigator: androidx.navigation.NavHostController, @JvmField val actionId: Int) : Function0<Any> {
    override fun invoke(): Any =
        when (actionId) {
            0 -> {
                navigator.c()
                Unit
            }

            1 -> {
                n8.z_2.b(navigator, Route.Sheet.DraftFilter)
                Unit
            }

            2 -> {
                n8.z_2.b(navigator, Route.Sheet.TimeZoneSelector)
                Unit
            }

            3 -> {
                n8.z_2.b(navigator, Route.Sheet.ThemeSelector)
                Unit
            }

            11 -> {
                n8.z_2.b(navigator, Route.Screen.TeamList(true))
                Unit
            }

            4, 5, 6, 7, 8, 9, 10, 12,
            13, -> {
                navigator.c()
                Unit
            }

            14 -> {
                // Back handling is enabled only with more than one non-graph entry on the back stack
                val callback = navigator.f
                var enabled = false
                if (navigator.g) {
                    val backStack = navigator.b.f
                    // Entries whose destination is an n8.w_2 are not counted; after that
                    // exclusion, one entry leaves the callback disabled and two enable it, while
                    // navigator.g being false keeps it disabled regardless.
                    if (backStack.count { (it as n8.j_2).b !is n8.w_2 } > 1) {
                        enabled = true
                    }
                }
                callback.a = enabled
                // The listener in callback.c is called after every recomputation, even when the
                // flag kept its old value.
                val onEnabledChanged = callback.c
                if (onEnabledChanged != null) {
                    @Suppress("UNCHECKED_CAST")
                    (onEnabledChanged as () -> Any?).invoke()
                }
                Unit
            }

            else -> {
                n8.a0_2()
            }
        }
}
