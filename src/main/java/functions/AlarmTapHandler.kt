package functions

/** A handler of one tapped item (the menu's item, an alarm's key), as the other generation passes it: callbacks.AlarmTapHandler's shape. */
typealias AlarmTapHandler = (Any?) -> Unit
