package hb

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import kotlin.reflect.KClass
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Minified holder of NavDestination.hasRoute for typed routes. */
object g_2 {
    /** destination.hasRoute(route). */
    @JvmStatic
    fun <T : Any> i0(destination: NavDestination, route: KClass<T>): Boolean = destination.hasRoute(route)

    /**
     * The column container called with an explicit composer (modifier, elevation, shape, colour: defaults here, by
     * the mask): [content] is a composable lambda of a ColumnScope, called through its Java face.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun I(modifier: Modifier?, elevation: Float, shape: Any?, color: Any?, content: Any, composer: Composer, changed: Int, mask: Int) {
        // Cast to the Java Function3 face, which takes the scope, the composer and the changed
        // flags, the three things the content is called with below.
        val body = content as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
        // The content gets the Column's ColumnScope as its first argument and the composer current
        // inside the Column, so its nodes are placed under the column.
        val column: @Composable () -> Unit = { Column(modifier ?: Modifier) { body.invoke(this, androidx.compose.runtime.currentComposer, 0) } }
        (column as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
