/*
 * A two-argument function whose body is selected by kind. Kind 22 returns the NavHostController's
 * saved state, kind 11 restarts a composable with its stored changed flags, and any other kind
 * throws.
 */
package e3

import androidx.navigation.NavHostController

/**
 * R8-merged Function2; [kind] selects the body. Kind 22 is the save half of navigation-compose's
 * NavController saver: (SaverScope, controller) -> the controller's saved state.
 */
class a0_2(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /** The changed flags of a restart lambda (kind 11: app.schedule2.showLoadingOrError). */
    @JvmField
    var changed: Int = 0

    constructor(changed: Int, kind: Int) : this(kind) {
        this.changed = changed
    }

    override fun invoke(scope: Any?, value: Any?): Any? = when (kind) {
        22 -> (value as NavHostController).saveState()
        // Here the composer arrives as the first argument. ORing in 1 sets the bit Compose restart
        // lambdas set to force the body to run again.
        11 -> app.schedule2.showLoadingOrError(app.functions2.ComposeUtils.updateChangedFlags(changed or 1), scope as androidx.compose.runtime.Composer)
        else -> throw IllegalArgumentException("e3.a0_2: kind $kind")
    }
}
