/*
 * Holds the list footer as a ready item lambda, a fixed 16dp spacer built once and reused by every
 * composition.
 */
package tk

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The plays list's footer (DispatchingLambda case 21 adds [a_4] once, after the plays): room below the last row. */
object a {
    /**
     * Exposed as a plain static field, without a getter.
     */
    @JvmField
    val a_4: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
}
