package p0

/** A text context menu's data (foundation's TextContextMenuData): [a_4] its items in order. */
class c_2(@JvmField val a_4: List<b_2>)
