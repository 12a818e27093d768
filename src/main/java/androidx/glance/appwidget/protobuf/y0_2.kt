package androidx.glance.appwidget.protobuf

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

/** Minified holder: A(context) is the context's first configured locale (the date patterns and units follow it). */
object y0_2 {
    @JvmStatic
    fun A(context: Context): Locale =
        ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()
}
