package p0

/** A shown text context menu (foundation's TextContextMenuSession). */
interface g_2 {
    /** Closes the menu. */
    fun a()
}
