/*
 * Fills a lazy list from the layout state. Each header and row of every section becomes one list
 * item, in order, followed by an optional legend item, and g0.k.l is called last. Kind 0 builds
 * DataItemContent rows with the data type strings and passes TableContent.headerLambda at the end.
 * Any other kind builds StandingsGroupItem rows with the label type strings and passes
 * TableContent.rowLambda.
 */
package app.scrolltable

public class TableLazyColumnContent(
    @JvmField val layoutState: ScrollableTableLayoutState,
    @JvmField val contentWidth: Float,
    @JvmField val displayOrder: Float,
    @JvmField val onFavoriteToggle: Function1<*, *>,
    @JvmField val kind: Int
) : (g0.k) -> Unit {

    override fun invoke(listScope: g0.k) {
        if (kind != 0) {
            // An entry that is neither StandingsHeader nor Row throws NoWhenBranchMatchedException
            // and stops the build.
            layoutState.sections.forEach { section ->
                section.rows.forEach { entry ->
                    when (entry) {
                        is StandingsHeader -> {
                            val standingsHeader = entry as StandingsHeader
                            // Headers use listScope.n and rows use listScope.k, each keyed by the
                            // entry's key with a fixed type string as the second argument.
                            listScope.n(
                                standingsHeader.key,
                                "header-label",
                                q1.d_2(true, -819882120, StickyHeaderContent(layoutState, standingsHeader, contentWidth))
                            )
                        }
                        is Row -> {
                            val tableRow = entry as Row
                            listScope.k(
                                tableRow.key,
                                "data-label",
                                q1.d_2(true, 2059130107, StandingsGroupItem(layoutState, tableRow, displayOrder, onFavoriteToggle))
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            val legendRowState = layoutState.legendLink
            if (legendRowState != null) {
                // The legend item has the fixed key "legend" and passes 1 to StandingRowContent,
                // where the data branch passes 0.
                listScope.k("legend", "legend", q1.d_2(true, 451837393, StandingRowContent(layoutState, onFavoriteToggle, legendRowState, 1)))
            }
            g0.k.l(listScope, null, null, TableContent.rowLambda, 3)
        } else {
            layoutState.sections.forEach { section ->
                section.rows.forEach { entry ->
                    when (entry) {
                        is StandingsHeader -> {
                            val standingsHeader = entry as StandingsHeader
                            // This constructor order builds a kind-0 StickyHeaderContent, unlike
                            // the kind-1 order above.
                            listScope.n(
                                standingsHeader.key,
                                "header-data",
                                q1.d_2(true, -426871973, StickyHeaderContent(layoutState, contentWidth, standingsHeader))
                            )
                        }
                        is Row -> {
                            val tableRow = entry as Row
                            // Rows here get DataItemContent, which takes no onFavoriteToggle.
                            listScope.k(
                                tableRow.key,
                                "data",
                                q1.d_2(true, -652177250, DataItemContent(tableRow, layoutState, displayOrder))
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            val legendRowState = layoutState.legendLink
            if (legendRowState != null) {
                listScope.k("legend", "legend", q1.d_2(true, 71597300, StandingRowContent(layoutState, onFavoriteToggle, legendRowState, 0)))
            }
            // Called after the legend item in both branches, with TableContent.headerLambda here
            // and rowLambda in the other.
            g0.k.l(listScope, null, null, TableContent.headerLambda, 3)
        }
    }
}
