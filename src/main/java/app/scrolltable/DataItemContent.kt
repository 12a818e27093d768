/*
 * Draws one data row as a lambda over a LazyItemScope, a composer and flag bits. When composer.O
 * agrees, it builds the node the inline comment names. It then wraps the bare Modifier in the
 * row's optional background, the layout paddings and displayOrder, and hands the row's cells,
 * column widths and row style to TableContent.renderTable. It ends with an f1.e_2.c call in the
 * accent color. Otherwise it only calls composer.R.
 */
package app.scrolltable

import app.theme.ThemePalette
import app.theme.ThemeProvider
import androidx.compose.ui.text.TextStyle
import app.functions2.p1_2
import kotlinx.collections.immutable.ImmutableList

public class DataItemContent(
    @JvmField val row: Row,
    @JvmField val layoutState: ScrollableTableLayoutState,
    @JvmField val displayOrder: Float
) : (androidx.compose.foundation.lazy.LazyItemScope, i1.r_2, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, composer: i1.r_2, flags: Int) {
        // The second argument is false only when bits 0 and 4 of flags equal 16: flags 16 gives
        // false, while 17 or 0 give true.
        if (composer.O(flags and 1, (flags and 17) != 16)) {
            // Column layout node set up inline
            var columnPolicy: e0.v_2 = e0.t_2.a(e0.l_2.b, u1.c_2.E, composer, 0)
            var keyHash: Int = composer.T.hashCode()
            var localMap: p1_2 = composer.l()
            var baseModifier: androidx.compose.ui.Modifier.Companion = androidx.compose.ui.Modifier
            var nodeModifier: androidx.compose.ui.Modifier = u1.a.c(composer, baseModifier)
            var nodeFactory: Function0<Any?> = t2.i_2.b
            composer.c0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.m0()
            }
            i1.b_2.z(composer, columnPolicy, t2.i_2.f)
            i1.b_2.z(composer, localMap, t2.i_2.e)
            var keyHashSetter: Function2<Any?, Any?, Unit> = t2.i_2.i
            // o_2.r is skipped when composer.S is false and composer.L() already equals keyHash.
            if (composer.S || composer.L() != keyHash) {
                unnamed.o_2.r(keyHash, composer, keyHash, keyHashSetter)
            }
            i1.b_2.z(composer, nodeModifier, t2.i_2.c)
            var row2 = row
            var background = row2.background
            // A null background leaves the bare Modifier, so no foundation.a.b wrapper is added.
            var rowModifier: androidx.compose.ui.Modifier = if (background != null) {
                androidx.compose.foundation.a.b(baseModifier, background.a, androidx.compose.ui.graphics.RectangleShape)
            } else {
                baseModifier
            }
            var dataRowEndPadding = layoutState.dataRowEndPadding
            var sized: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a.m(rowModifier, layoutState.dataStartPadding, 0.0f, dataRowEndPadding, 0.0f, 10), displayOrder)
            var data: ImmutableList<*> = row2.data
            var columnWidths: ImmutableList<*> = layoutState.columnWidths
            var rowItemStyle: TextStyle = layoutState.rowItemStyle
            var paletteLocal: i1.c0_2 = ThemeProvider.colorScheme
            // The palette local is read and cast to ThemePalette at each use; the cast throws if
            // it holds another type.
            TableContent.renderTable(sized, data, columnWidths, rowItemStyle, (composer.j(paletteLocal) as ThemePalette).shapes.rowColor, layoutState.dataItemHorizontalPadding, null, composer, 0, 64)
            // Width comes from dataColumnsTotalWidth on the bare Modifier, not from the padded row
            // modifier.
            f1.e_2.c(androidx.compose.foundation.layout.d_2.m(baseModifier, layoutState.dataColumnsTotalWidth), 0.0f, (composer.j(paletteLocal) as ThemePalette).accent, composer, 0, 2)
            composer.q(true)
            return
        }
        composer.R()
    }
}
