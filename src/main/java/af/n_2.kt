package af

/**
 * Minified name of a linked stack entry: [a_4] the entry below (the next one, an [n_2] or null), [b] the value held.
 * The text field's undo manager keeps its undo and redo stacks as chains of these (value: a TextFieldValue).
 */
class n_2(
    @JvmField var a_4: Any?,
    @JvmField var b: Any?,
)
