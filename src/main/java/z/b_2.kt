/*
 * Supplies a full-width Material 3 divider as a composable entry that the dropdown's list can hold
 * alongside its items.
 */
package z

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The dropdown menu's entries: [a_4] the divider. */
object b_2 {
    @JvmField
    val a_4: @Composable () -> Unit = { HorizontalDivider(Modifier.fillMaxWidth()) }
}
