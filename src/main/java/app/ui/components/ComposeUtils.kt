package app.ui.components

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import androidx.navigation.internalToRoute
import androidx.navigation.toRoute
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Helpers the view models use to read their typed navigation route (Route.Screen.* / Route.Sheet.*)
 * back from the SavedStateHandle that the navigation back stack entry hands them.
 */
object ComposeUtils {
    /** The route of type [T], decoded from [savedState]; [typeMap] gives the NavType of each custom argument type. */
    inline fun <reified T : Any> createRouteHandle(
        savedState: SavedStateHandle,
        typeMap: Map<KType, NavType<*>>,
    ): T = savedState.toRoute<T>(typeMap)

    /** The same, for callers that name the route class. */
    fun <T : Any> SavedStateHandle.createRouteHandle(
        route: KClass<T>,
        typeMap: Map<KType, NavType<*>>,
    ): T = internalToRoute(route, typeMap)
}
