package android.support.v4.media.session

import android.content.Context
import androidx.window.layout.WindowInfoTracker
import io.b_2 as ComponentManager

/**
 * R8-merged helpers; z is Hilt's EntryPoints.get: the component behind a component manager, cast to the entry point;
 * b is androidx.window's WindowInfoTracker.getOrCreate(context).
 */
object b_2 {
    @JvmStatic
    fun z(entryPoint: Class<*>, component: Any): Any =
        entryPoint.cast(if (component is ComponentManager) component.l() else component)!!

    @JvmStatic
    fun b(context: Context): WindowInfoTracker = WindowInfoTracker.getOrCreate(context)
}
