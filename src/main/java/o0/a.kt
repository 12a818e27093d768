/*
 * Collects a text context menu's components and filters in two ordered lists.
 */
package o0

/**
 * Minified name of the text context menu's builder scope (Compose foundation's TextContextMenuBuilderScope, newer
 * than the library here): [a] the menu's components in order (items and separators), [b] the filters applied to them.
 */
class a {
    @JvmField
    val a: Entries<p0.b_2> = Entries()

    @JvmField
    val b: Entries<(Any?) -> Any?> = Entries()

    /** An ordered list the builder adds to with [a]. */
    class Entries<T> : ArrayList<T>() {
        // a appends to the end, so items keep the order in which the builder adds them.
        fun a(element: T) {
            add(element)
        }
    }
}
