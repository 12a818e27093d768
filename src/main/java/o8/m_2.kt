package o8

import androidx.compose.runtime.Composable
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
    DialogNavigatorDestinationBuilder(navigator, route, emptyMap(), properties, content as @Composable (NavBackStackEntry) -> Unit)
