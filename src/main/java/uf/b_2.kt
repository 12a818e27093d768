package uf

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/** Minified holder of library helpers: Drawable.toBitmap(). */
object b_2 {
    /** drawable.toBitmap() at the drawable's size (its bounds when it has no intrinsic size). */
    @JvmStatic
    fun I(drawable: Drawable): Bitmap = drawable.toBitmap()
}
