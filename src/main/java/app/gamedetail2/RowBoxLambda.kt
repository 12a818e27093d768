/*
 * Renders one table row in one of two modes chosen by kind. Kind 0 draws TeamRowCard for teams.
 * Any other value places teams.leftText, centerText and rightText as three TableCellText cells
 * inside a box, each padded 10 dp horizontally. The box scope is needed because Modifier.align is
 * only reachable within BoxScope.
 */
package app.gamedetail2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Conteúdo de uma linha da tabela: item da lista (kind 0) ou as três células da linha. */
internal class RowBoxLambda(private val kind: Int, private val teams: TeamRow) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    TeamRowCard(teams, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                var scope = p1 as BoxScope
                val composer = p2 as Composer
                var changed = p3 as Int
                // The scope bits are empty, so the composer is asked whether the scope changed. It
                // records 4 or 2 so the shouldExecute check sees a settled value.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    var e = u1.c_2.d
                    // The three cells pass identical arguments except for the alignment value and
                    // the text. They therefore differ only by their position in the box.
                    TableCellText(with(scope) { Modifier.align(e).padding(horizontal = 10.dp) }, teams.leftText, 0, i3.j_2.w, 0L, false, composer, 3072, 52)
                    var e2 = u1.c_2.w
                    TableCellText(with(scope) { Modifier.align(e2).padding(horizontal = 10.dp) }, teams.centerText, 0, i3.j_2.w, 0L, false, composer, 3072, 52)
                    var e3 = u1.c_2.x
                    TableCellText(with(scope) { Modifier.align(e3).padding(horizontal = 10.dp) }, teams.rightText, 0, i3.j_2.w, 0L, false, composer, 3072, 52)
                } else {
                    // When skipped, the composer jumps to the group end and the previous three
                    // cells stay on screen unchanged.
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
