package e3

import androidx.navigation.NavHostController

/**
 * R8-merged Function2; [kind] selects the body. Kind 22 is the save half of navigation-compose's
 * NavController saver: (SaverScope, controller) -> the controller's saved state.
 */
class a0_2(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, value: Any?): Any? = when (kind) {
        22 -> (value as NavHostController).saveState()
        else -> throw IllegalArgumentException("e3.a0_2: kind $kind")
    }
}
