/*
 * Renders a stat row in one of two modes chosen by kind. Kind 0 draws RowCard for result. Any
 * other value builds the row inside a box in this order: showAdvantageRow for leftValue, an
 * aligned label, then showAdvantageRow for rightValue. The label shows one string resource when
 * leftLabel equals rightLabel, otherwise both joined by " / ".
 */
package app.gamedetail2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class ScoreHeaderLambda(private val kind: Int, private val result: StatRow) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    RowCard(result, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                var scope = p1 as BoxScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    var e = result.leftValue
                    var e2 = result.leftLabel
                    var e3 = result.rightLabel
                    // flags keeps bits 0xe of changed, which include the scope bits settled above,
                    // and adds 0x30. The same flags go to both showAdvantageRow calls.
                    val flags = (changed and 0xe) or 0x30
                    // The boolean picks the side: true here together with leftValue, and false in
                    // the later call with rightValue.
                    showAdvantageRow(scope, true, e, composer, flags)
                    var f = with(scope) { Modifier.align(u1.c_2.w) }
                    val str: String
                    // Mismo texto en ambos lados: se muestra una sola vez.
                    if (e2 == e3) {
                        // Each branch reads its strings inside its own replace group with a
                        // distinct key. Switching between one and two stringResource calls then
                        // keeps their remembered state apart.
                        composer.startReplaceGroup(-1445870613)
                        str = stringResource(e3, composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1445868383)
                        // For labels reading Home and Away, the cell text becomes "Home / Away".
                        str = stringResource(e2, composer) + " / " + stringResource(e3, composer)
                        composer.endReplaceGroup()
                    }
                    TableCellText(f, str, 0, null, 0L, false, composer, 0, 60)
                    showAdvantageRow(scope, false, result.rightValue, composer, flags)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
