/*
 * Maps a prepared selection to the delete command for one key, chosen by kind. Every distance is
 * measured from end, which is the selection's f as an Int. Deleting before the caret uses end
 * minus the target index, and deleting after uses the target index minus end. Any kind outside
 * 3..7 takes the line-end branch.
 */
package app.widget

import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import x0.g0_2

/**
 * The delete key commands of the text field as functions of the prepared selection (R8-merged lambdas, selected by
 * [kind]): 3 the previous character, 4 the next character, 5 the previous word, 6 the next word, 7 back to the line
 * start, 8 on to the line end. Each gives the deletion around the caret, or null where there is nothing to delete.
 */
class d0_2(@JvmField val kind: Int) : (g0_2) -> EditCommand? {
    override fun invoke(selection: g0_2): EditCommand? {
        val end = selection.f.toInt()
        return when (kind) {
            // With end 7 and precedingCharacterIndex 6, this gives DeleteSurroundingTextCommand(1,
            // 0), removing one character.
            3 -> DeleteSurroundingTextCommand(end - selection.precedingCharacterIndex(), 0)
            // An index of -1 yields null rather than a command.
            4 -> selection.nextCharacterIndex().takeIf { it != -1 }?.let { DeleteSurroundingTextCommand(0, it - end) }
            5 -> selection.e()?.let { DeleteSurroundingTextCommand(end - it, 0) }
            6 -> selection.d()?.let { DeleteSurroundingTextCommand(0, it - end) }
            7 -> selection.lineStartByOffset()?.let { DeleteSurroundingTextCommand(end - it, 0) }
            else -> selection.lineEndByOffset()?.let { DeleteSurroundingTextCommand(0, it - end) }
        }
    }
}
