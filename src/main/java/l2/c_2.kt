/*
 * Library helpers with explicit arguments: list and drawable shortcuts, velocity sampling for
 * pointer drags, and a typed bottom-sheet destination. t feeds one pointer change into tracker, x
 * positions into tracker.b and y positions into tracker.c, each at its own uptime, and records the
 * last uptime in tracker.a. w registers a destination built on the navigation provider's
 * BottomSheetNavigator, so that navigator must already be added to the provider when the graph is
 * built.
 */
package l2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Velocity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.currentComposer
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

    /** Velocity(x, y). */
    @JvmStatic
    fun p(x: Float, y: Float): Velocity = Velocity(x, y)

    /**
     * tracker.addPointerInputChange(change, offset): a press restarts the tracking; then the change's
     * historical positions and its position (moved by [offset], a packed Offset) are added at their times.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @JvmStatic
    fun t(tracker: gb.f_2, change: PointerInputChange, offset: Long) {
        // Only the first event of a press (pressed now, not pressed before) clears the samples;
        // moves and the release add to the samples already stored.
        if (change.pressed && !change.previousPressed) {
            // Both axes' stored entries are cleared, their c counters reset and tracker.a zeroed,
            // so a new gesture's velocity ignores the previous gesture.
            tracker.b.e.fill(null)
            tracker.b.c = 0
            tracker.c.e.fill(null)
            tracker.c.c = 0
            tracker.a = 0L
        }
        // Example: a shift of (10, 0) and a change at (5, 20) record x 15 and y 20.
        val shift = a0.unpackOffset(offset)
        // The historical points go in first, so each axis receives times in increasing order and
        // ends with the change's own time.
        for (point in change.historical) {
            tracker.b.a(point.uptimeMillis, point.position.x + shift.x)
            tracker.c.a(point.uptimeMillis, point.position.y + shift.y)
        }
        tracker.b.a(change.uptimeMillis, change.position.x + shift.x)
        tracker.c.a(change.uptimeMillis, change.position.y + shift.y)
        // Kept as the latest time fed in, after the current position.
        tracker.a = change.uptimeMillis
    }

    /**
     * A bottom-sheet destination for the route class (NavGraphBuilder.bottomSheet<route>(typeMap)): its
     * arguments from the class's serializer ([typeMap] for the types it has no NavType of), its
     * [content] shown in the modal sheet by the shell's BottomSheetNavigator.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun w(builder: NavGraphBuilder, route: KClass<*>, typeMap: Map<KType, NavType<*>>, content: Function4<*, *, *, *, *>) {
        // The provider lookup throws if no BottomSheetNavigator was added to it.
        val navigator = builder.provider[BottomSheetNavigator::class]
        builder.destination(object : NavDestinationBuilder<androidx.navigation.NavDestination>(navigator, route, typeMap) {
            // Called through its Java face: a Kotlin cast of a composable lambda object to a function type
            // checks the arity Kotlin reads from it (2, its first face) and fails.
            val body = content as kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>
            // Each destination instance built here shows content, which gets the back stack entry
            // and the composer current where the sheet composes it.
            override fun instantiateDestination(): androidx.navigation.NavDestination =
                BottomSheetDestination(navigator) { entry -> body.invoke(this, entry, currentComposer, 0) }
        })
    }
}
