/*
 * Lists the five platform text menu items, each pairing a p0.e_2 key with the platform's label
 * string and action-mode drawable attribute. Autofill alone has no drawable attribute.
 */
package app.lambdas

/**
 * Minified name of the text context menu's platform items (TextContextMenuItems): [a_4] the item's key, [b] its
 * label (a string resource), [c] its icon (a drawable attribute, 0 for none).
 */
enum class w0_2(@JvmField val a_4: Any, @JvmField val b: Int, @JvmField val c: Int) {
    Cut(p0.e_2.a, android.R.string.cut, android.R.attr.actionModeCutDrawable),
    Copy(p0.e_2.b, android.R.string.copy, android.R.attr.actionModeCopyDrawable),
    Paste(p0.e_2.c, android.R.string.paste, android.R.attr.actionModePasteDrawable),
    SelectAll(p0.e_2.d, android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable),
    Autofill(p0.e_2.e, android.R.string.autofill, 0),
}
