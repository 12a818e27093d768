/*
 * Provides one key object for each of the five built-in text context menu items.
 */
package p0

/**
 * Minified name of the text context menu's item keys (TextContextMenuKeys): [a] cut, [b] copy, [c] paste,
 * [d] select all, [e] autofill. Each is a distinct object that identifies its item.
 */
object e_2 {
    /**
     * Key keeps identity equality, so a key matches only itself; the name appears only in
     * toString.
     */
    private class Key(private val name: String) {
        override fun toString(): String = name
    }

    @JvmField
    val a: Any = Key("CutKey")

    @JvmField
    val b: Any = Key("CopyKey")

    @JvmField
    val c: Any = Key("PasteKey")

    @JvmField
    val d: Any = Key("SelectAllKey")

    @JvmField
    val e: Any = Key("AutofillKey")
}
