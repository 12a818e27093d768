/*
 * Lets callers pass an untyped value and get back the overscroll configuration local's provides
 * pair, ready for a CompositionLocalProvider.
 */
package y

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.runtime.ProvidedValue

/** Minified holder of OverscrollKt: [a] is LocalOverscrollConfiguration, its a(value) = provides. */
object b1 {
    @JvmField
    val a = Local()

    class Local {
        @OptIn(ExperimentalFoundationApi::class)
        fun a(value: Any?): ProvidedValue<*> = LocalOverscrollConfiguration provides (value as OverscrollConfiguration?)
    }
}
