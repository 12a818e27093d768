/*
 * Returns a composable that reads a context-menu label from the given object, which it casts by
 * kind.
 */
package ui.compose

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.Composable

/**
 * The label of a text context menu entry (R8 merged these composable lambdas under this name), by [kind]:
 * 2 a menu item's label, 3 a text classification's label, 4 a classification action's title.
 */
fun b2_2(value: Any, kind: Int): @Composable () -> String = {
    when (kind) {
        2 -> (value as p0.d_2).b
        // A classification without a label gives an empty string, never null.
        3 -> (value as TextClassification).label?.toString().orEmpty()
        // Any other kind throws.
        4 -> (value as RemoteAction).title.toString()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
