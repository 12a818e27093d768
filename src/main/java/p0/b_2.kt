package p0

/** An item of a text context menu (foundation's TextContextMenuComponent): [a_4] its key. */
abstract class b_2(@JvmField val a_4: Any)
