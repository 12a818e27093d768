package p0

/**
 * A clickable text context menu item (foundation's TextContextMenuItem): key, [b] label, [c] icon
 * attribute (0: none), [d] the action run with the menu's session.
 */
class d_2(
    key: Any,
    @JvmField val b: String,
    @JvmField val c: Int,
    @JvmField val d: (g_2) -> Any?,
) : b_2(key)
