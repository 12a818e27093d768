package o8

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.DialogNavigatorDestinationBuilder
import kotlin.reflect.KClass

/** Minified name of navigation-compose's DialogNavigatorDestinationBuilder. */
typealias m_2 = DialogNavigatorDestinationBuilder

/** DialogNavigatorDestinationBuilder for a typed route with no custom argument types. */
@Suppress("UNCHECKED_CAST")
fun m_2(navigator: DialogNavigator, route: KClass<*>, properties: DialogProperties, content: Function3<*, *, *, *>): m_2 =
    (content as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).let { body ->
        // Called through its Java face (a Kotlin cast of a composable lambda object to a function type fails its arity check).
        DialogNavigatorDestinationBuilder(navigator, route, emptyMap(), properties) { entry -> body.invoke(entry, currentComposer, 0) }
    }
