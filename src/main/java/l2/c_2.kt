package l2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Minified holder of library helpers: listOf(element), ContextCompat.getDrawable. */
object c_2 {
    /** listOf(element). */
    @JvmStatic
    fun <T> O(element: T): List<T> = listOf(element)

    /** ContextCompat.getDrawable(context, id). */
    @JvmStatic
    fun D(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
