package l2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.get
import bottomsheet.BottomSheetDestination
import bottomsheet.BottomSheetNavigator
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Minified holder of library helpers: listOf(element), ContextCompat.getDrawable, the typed bottom-sheet destination. */
object c_2 {
    /** listOf(element). */
    @JvmStatic
    fun <T> O(element: T): List<T> = listOf(element)

    /** ContextCompat.getDrawable(context, id). */
    @JvmStatic
    fun D(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /**
     * A bottom-sheet destination for the route class (NavGraphBuilder.bottomSheet<route>(typeMap)): its
     * arguments from the class's serializer ([typeMap] for the types it has no NavType of), its
     * [content] shown in the modal sheet by the shell's BottomSheetNavigator.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun w(builder: NavGraphBuilder, route: KClass<*>, typeMap: Map<KType, NavType<*>>, content: Function4<*, *, *, *, *>) {
        val navigator = builder.provider[BottomSheetNavigator::class]
        builder.destination(object : NavDestinationBuilder<androidx.navigation.NavDestination>(navigator, route, typeMap) {
            override fun instantiateDestination(): androidx.navigation.NavDestination =
                BottomSheetDestination(navigator, content as @Composable ColumnScope.(NavBackStackEntry) -> Unit)
        })
    }
}
