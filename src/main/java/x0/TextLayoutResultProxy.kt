package x0

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

/**
 * The text field's layout result with the coordinates of its inner text field and decoration box (Compose
 * foundation's TextLayoutResultProxy, internal in the library): [a] is the text layout.
 */
class TextLayoutResultProxy(
    @JvmField val a: TextLayoutResult,
    @JvmField var innerTextFieldCoordinates: LayoutCoordinates? = null,
    @JvmField var decorationBoxCoordinates: LayoutCoordinates? = null,
)
