package p0

import android.view.textclassifier.TextClassification

/**
 * A text context menu item from text classification: [b] the classification, [c] the index of its action
 * (negative: the classification's own primary action).
 */
class h_2(
    key: Any,
    @JvmField val b: TextClassification,
    @JvmField val c: Int,
) : b_2(key)
