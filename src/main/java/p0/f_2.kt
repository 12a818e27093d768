/*
 * The single separator instance; the private constructor prevents others, and its key is
 * "separator".
 */
package p0

/** The text context menu's separator (foundation's TextContextMenuSeparator): [b] the one instance. */
class f_2 private constructor() : b_2("separator") {
    companion object {
        @JvmField
        val b: f_2 = f_2()
    }
}
