/*
 * Renders a table header in one of two modes chosen by kind. Kind 0 draws HeaderCard for header.
 * Any other value lays out header.columns as uppercase texts in a row, one weighted text per
 * column.
 */
package app.gamedetail2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Cabeçalho de tabela: item da lista (kind 0) ou os títulos das colunas. */
internal class HeaderRowLambda(private val kind: Int, private val header: TableHeader) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    HeaderCard(header, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                var scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // The scope bits are empty here, so composer.changed(scope) decides the value.
                    // It records 4 for changed and 2 for unchanged, so the skip check below can
                    // use that state.
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    header.columns.forEachIndexed { index, str ->
                        var f = if (index == 1) 0.85f else 1.0f
                        UppercaseText(with(scope) { Modifier.weight(f) }, str, 0, null, composer, 0, 12)
                    }
                } else {
                    // Nothing that matters changed, so the composer skips to the end of the group
                    // and keeps what it emitted last time.
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
