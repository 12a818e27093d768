/*
 * Builds, once, an IntArray that maps each j0_2 command's ordinal to its 1-based position in the
 * listed order, which is the case number a key-handling when switches on.
 */
package app.lambdas

/**
 * The switch map of the text field's key command `when` ([j0_2] by ordinal -> the branch number the key handling
 * switches on: 1 copy, 2 paste, 3 cut, 4-19 caret moves, 20-25 deletes, 26 new line, 27 tab, 28 select all,
 * 29-44 the selecting moves, 45 deselect, 46 undo, 47 redo, 48 character palette).
 */
object b1 {
    /**
     * Sized by entries.size so that any ordinal is a valid index. A command absent from the list
     * keeps the array's default 0, which no listed command gets because positions start at 1.
     */
    @JvmField
    val `$SwitchMap$m0$j0_2`: IntArray = IntArray(j0_2.entries.size).also { map ->
        val order = listOf(
            j0_2.COPY, j0_2.PASTE, j0_2.CUT,
            j0_2.LEFT_CHAR, j0_2.RIGHT_CHAR, j0_2.LEFT_WORD, j0_2.RIGHT_WORD,
            j0_2.PREV_PARAGRAPH, j0_2.NEXT_PARAGRAPH, j0_2.UP, j0_2.DOWN, j0_2.PAGE_UP, j0_2.PAGE_DOWN,
            j0_2.LINE_START, j0_2.LINE_END, j0_2.LINE_LEFT, j0_2.LINE_RIGHT, j0_2.HOME, j0_2.END,
            j0_2.DELETE_PREV_CHAR, j0_2.DELETE_NEXT_CHAR, j0_2.DELETE_PREV_WORD, j0_2.DELETE_NEXT_WORD,
            j0_2.DELETE_FROM_LINE_START, j0_2.DELETE_TO_LINE_END,
            j0_2.NEW_LINE, j0_2.TAB, j0_2.SELECT_ALL,
            j0_2.SELECT_LEFT_CHAR, j0_2.SELECT_RIGHT_CHAR, j0_2.SELECT_LEFT_WORD, j0_2.SELECT_RIGHT_WORD,
            j0_2.SELECT_PREV_PARAGRAPH, j0_2.SELECT_NEXT_PARAGRAPH, j0_2.SELECT_LINE_START, j0_2.SELECT_LINE_END,
            j0_2.SELECT_LINE_LEFT, j0_2.SELECT_LINE_RIGHT, j0_2.SELECT_UP, j0_2.SELECT_DOWN,
            j0_2.SELECT_PAGE_UP, j0_2.SELECT_PAGE_DOWN, j0_2.SELECT_HOME, j0_2.SELECT_END,
            j0_2.DESELECT, j0_2.UNDO, j0_2.REDO, j0_2.CHARACTER_PALETTE,
        )
        // For instance UNDO is the 46th listed, so map[UNDO.ordinal] = 46.
        order.forEachIndexed { index, command -> map[command.ordinal] = index + 1 }
    }
}
