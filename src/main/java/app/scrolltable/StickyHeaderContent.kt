/*
 * Draws a sticky header entry in one of two ways, chosen by a kind field fixed at construction.
 * Kind 0 frames the header's data cells between two f1.e_2.c calls and passes them to
 * TableContent.renderTable with the header item style and header color. Kind 1 hands the layout
 * state, header, content width, header label style and header color to TableContent.renderDetail.
 * On both paths, composer.R is called instead when composer.O declines.
 */
package app.scrolltable

import app.theme.ThemePalette
import app.theme.ThemeProvider
import androidx.compose.ui.text.TextStyle
import app.functions2.p1_2

public class StickyHeaderContent : (androidx.compose.foundation.lazy.LazyItemScope, Int, i1.r_2, Int) -> Unit {
    /**
     * Only the two constructors set it, to 0 or 1; invoke treats any value but 0 as the
     * renderDetail path.
     */
    @JvmField
    val kind: Int
    @JvmField
    val layoutState: ScrollableTableLayoutState
    @JvmField
    val contentWidth: Float
    @JvmField
    val header: StandingsHeader

    /**
     * Parameter order alone picks the kind: Float before StandingsHeader gives 0, so swapping the
     * arguments at a call site switches the branch.
     */
    public constructor(layoutState: ScrollableTableLayoutState, contentWidth: Float, header: StandingsHeader) {
        kind = 0
        this.layoutState = layoutState
        this.contentWidth = contentWidth
        this.header = header
    }

    public constructor(layoutState: ScrollableTableLayoutState, header: StandingsHeader, contentWidth: Float) {
        kind = 1
        this.layoutState = layoutState
        this.header = header
        this.contentWidth = contentWidth
    }

    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: i1.r_2, flags: Int) {
        if (kind == 0) {
            // The second argument is false only when bits 0 and 7 of flags equal 128: flags 128
            // gives false, while 129 or 0 give true.
            if (composer.O(flags and 1, (flags and 129) != 128)) {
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
                if (composer.S || composer.L() != keyHash) {
                    unnamed.o_2.r(keyHash, composer, keyHash, keyHashSetter)
                }
                i1.b_2.z(composer, nodeModifier, t2.i_2.c)
                var topDivider: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.d_2.m(baseModifier, layoutState.dataColumnsTotalWidth)
                var paletteLocal: i1.c0_2 = ThemeProvider.colorScheme
                f1.e_2.c(topDivider, 0.0f, (composer.j(paletteLocal) as ThemePalette).onSurfaceVariant, composer, 0, 2)
                // The background color comes from the palette's ripple color, not from the header
                // color passed to renderTable.
                var background: androidx.compose.ui.Modifier = androidx.compose.foundation.a.b(baseModifier, (composer.j(paletteLocal) as ThemePalette).ripple.color, androidx.compose.ui.graphics.RectangleShape)
                var dataRowEndPadding = layoutState.dataRowEndPadding
                var padded: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.a.m(background, layoutState.dataStartPadding, 0.0f, dataRowEndPadding, 6.0f, 2)
                var headerTopPadding = layoutState.headerTopPadding
                // d_2.d receives contentWidth plus headerTopPadding, so 40 and 8 give 48; u1.c_2.D
                // and 14155776 are passed here, where DataItemContent passes null, 0 and 64.
                TableContent.renderTable(androidx.compose.foundation.layout.d_2.d(padded, contentWidth + headerTopPadding), header.data, layoutState.columnWidths, layoutState.headerItemStyle, (composer.j(paletteLocal) as ThemePalette).shapes.headerColor, layoutState.dataItemHorizontalPadding, u1.c_2.D, composer, 14155776, 0)
                f1.e_2.c(androidx.compose.foundation.layout.d_2.m(baseModifier, layoutState.dataColumnsTotalWidth), 0.0f, (composer.j(paletteLocal) as ThemePalette).accent, composer, 0, 2)
                composer.q(true)
                return
            }
            composer.R()
            // Returning here keeps the kind-0 path from running into the kind-1 code below.
            return
        }
        if (composer.O(flags and 1, (flags and 129) != 128)) {
            var headerLabelStyle: TextStyle = layoutState.headerLabelStyle
            var headerColor = (composer.j(ThemeProvider.colorScheme) as ThemePalette).shapes.headerColor
            // Unlike kind 0, this path sets up no node inline and reads only headerLabelStyle and
            // headerColor before delegating.
            TableContent.renderDetail(layoutState, header, contentWidth, headerLabelStyle, headerColor, composer, 0)
        } else {
            composer.R()
        }
    }
}
