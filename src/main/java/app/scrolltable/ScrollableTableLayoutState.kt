/*
 * Bundles the sizes, paddings, text styles, column widths and content lists that the table's row,
 * header and list-builder lambdas read, all as read-only properties. equals, hashCode and toString
 * are written by hand, and each covers the same thirty constructor fields. hashCode and toString
 * also include a constant false under the name animateData, which has no field. Float sizes go
 * through f_2 helpers for equality and text and through j_2.c for hashing. Booleans, lists, styles
 * and the string use their own equality.
 */
package app.scrolltable

import androidx.compose.ui.text.TextStyle
import app.tablestats.LegendRowState
import kotlinx.collections.immutable.ImmutableList
import q3.f_2
import m6.j_2
import v1.n_2

/**
 * DataItemContent and StickyHeaderContent read dataStartPadding and dataRowEndPadding for
 * horizontal padding, columnWidths and dataItemHorizontalPadding for TableContent.renderTable, and
 * dataColumnsTotalWidth for their f1.e_2.c calls; TableLazyColumnContent walks sections and checks
 * legendLink. Adding a field means updating equals, hashCode and toString together.
 */
class ScrollableTableLayoutState(
    val sections: ImmutableList<Section>,
    val showHeadshots: Boolean,
    val showLogos: Boolean,
    val headshotSize: Float,
    val logoSize: Float,
    val paddingTrailingOrder: Float,
    val paddingTrailingHeadshot: Float,
    val paddingTrailingLogo: Float,
    val hasHorizontalScroll: Boolean,
    val labelWidth: Float,
    val dataWidth: Float,
    val dataItemMinimumWidth: Float,
    val labelStartPadding: Float,
    val labelEndPadding: Float,
    val dataRowEndPadding: Float,
    val dataItemHorizontalPadding: Float,
    val headerTopPadding: Float,
    val rowLabelStyle: TextStyle,
    val headerLabelStyle: TextStyle,
    val headerItemStyle: TextStyle,
    val rowItemStyle: TextStyle,
    val footerStyle: TextStyle,
    val favoriteIconSize: Float,
    val orderNumberWidth: Float,
    val indentStr: String,
    val legendLink: LegendRowState?,
    val legendFooterHeight: Float,
    val columnWidths: ImmutableList<*>,
    val dataColumnsTotalWidth: Float,
    val dataStartPadding: Float
) {

    /**
     * Returns true at once for the same instance and false for null or any other type; otherwise
     * the && chain stops at the first field that differs, in constructor order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollableTableLayoutState) return false
        // Float fields are compared with f_2.a rather than ==, while legendLink uses ==, so two
        // null links count as equal.
        return this.sections == other.sections &&
               this.showHeadshots == other.showHeadshots &&
               this.showLogos == other.showLogos &&
               f_2.a(this.headshotSize, other.headshotSize) &&
               f_2.a(this.logoSize, other.logoSize) &&
               f_2.a(this.paddingTrailingOrder, other.paddingTrailingOrder) &&
               f_2.a(this.paddingTrailingHeadshot, other.paddingTrailingHeadshot) &&
               f_2.a(this.paddingTrailingLogo, other.paddingTrailingLogo) &&
               this.hasHorizontalScroll == other.hasHorizontalScroll &&
               f_2.a(this.labelWidth, other.labelWidth) &&
               f_2.a(this.dataWidth, other.dataWidth) &&
               f_2.a(this.dataItemMinimumWidth, other.dataItemMinimumWidth) &&
               f_2.a(this.labelStartPadding, other.labelStartPadding) &&
               f_2.a(this.labelEndPadding, other.labelEndPadding) &&
               f_2.a(this.dataRowEndPadding, other.dataRowEndPadding) &&
               f_2.a(this.dataItemHorizontalPadding, other.dataItemHorizontalPadding) &&
               f_2.a(this.headerTopPadding, other.headerTopPadding) &&
               this.rowLabelStyle.equals(other.rowLabelStyle) &&
               this.headerLabelStyle.equals(other.headerLabelStyle) &&
               this.headerItemStyle.equals(other.headerItemStyle) &&
               this.rowItemStyle.equals(other.rowItemStyle) &&
               this.footerStyle.equals(other.footerStyle) &&
               f_2.a(this.favoriteIconSize, other.favoriteIconSize) &&
               f_2.a(this.orderNumberWidth, other.orderNumberWidth) &&
               this.indentStr.equals(other.indentStr) &&
               this.legendLink == other.legendLink &&
               f_2.a(this.legendFooterHeight, other.legendFooterHeight) &&
               this.columnWidths == other.columnWidths &&
               f_2.a(this.dataColumnsTotalWidth, other.dataColumnsTotalWidth) &&
               f_2.a(this.dataStartPadding, other.dataStartPadding)
    }

    override fun hashCode(): Int {
        // The hash starts from sections.hashCode() times 31. Then, in constructor order, each step
        // passes the running result, 31 and the next field to a j_2 or n_2 helper; reordering
        // these steps changes the hash values but not equals.
        var result = j_2.f(j_2.f(sections.hashCode() * 31, 31, showHeadshots), 31, showLogos)
        result = j_2.c(headshotSize, result, 31)
        result = j_2.c(logoSize, result, 31)
        result = j_2.c(paddingTrailingOrder, result, 31)
        result = j_2.c(paddingTrailingHeadshot, result, 31)
        // paddingTrailingLogo and hasHorizontalScroll are folded in one nested step, the same way
        // showHeadshots and showLogos are in the first.
        result = j_2.f(j_2.c(paddingTrailingLogo, result, 31), 31, hasHorizontalScroll)
        result = j_2.c(labelWidth, result, 31)
        result = j_2.c(dataWidth, result, 31)
        result = j_2.c(dataItemMinimumWidth, result, 31)
        result = j_2.c(labelStartPadding, result, 31)
        result = j_2.c(labelEndPadding, result, 31)
        result = j_2.c(dataRowEndPadding, result, 31)
        result = j_2.c(dataItemHorizontalPadding, result, 31)
        result = j_2.c(headerTopPadding, result, 31)
        result = n_2.b(result, 31, rowLabelStyle)
        result = n_2.b(result, 31, headerLabelStyle)
        result = n_2.b(result, 31, headerItemStyle)
        result = n_2.b(result, 31, rowItemStyle)
        result = n_2.b(result, 31, footerStyle)
        result = j_2.c(favoriteIconSize, result, 31)
        result = j_2.c(orderNumberWidth, result, 31)
        // animateData is always false
        result = j_2.f(result, 31, false)
        result = n_2.c(result, 31, indentStr)
        // A null legendLink adds 0 before the multiply, so a running result of 5 becomes 155.
        result = (result + (legendLink?.hashCode() ?: 0)) * 31
        result = j_2.c(legendFooterHeight, result, 31)
        result = j_2.g(columnWidths, result, 31)
        result = j_2.c(dataColumnsTotalWidth, result, 31)
        // The last field is added without a trailing multiply by 31.
        return dataStartPadding.hashCode() + result
    }

    /**
     * Float fields are first turned into text with f_2.b; booleans, lists, styles and legendLink
     * are interpolated with their own toString.
     */
    override fun toString(): String {
        val headshotSizeStr = f_2.b(headshotSize)
        val logoSizeStr = f_2.b(logoSize)
        val paddingTrailingOrderStr = f_2.b(paddingTrailingOrder)
        val paddingTrailingHeadshotStr = f_2.b(paddingTrailingHeadshot)
        val paddingTrailingLogoStr = f_2.b(paddingTrailingLogo)
        val labelWidthStr = f_2.b(labelWidth)
        val dataWidthStr = f_2.b(dataWidth)
        val dataItemMinimumWidthStr = f_2.b(dataItemMinimumWidth)
        val labelStartPaddingStr = f_2.b(labelStartPadding)
        val labelEndPaddingStr = f_2.b(labelEndPadding)
        val dataRowEndPaddingStr = f_2.b(dataRowEndPadding)
        val dataItemHorizontalPaddingStr = f_2.b(dataItemHorizontalPadding)
        val headerTopPaddingStr = f_2.b(headerTopPadding)
        val favoriteIconSizeStr = f_2.b(favoriteIconSize)
        val orderNumberWidthStr = f_2.b(orderNumberWidth)
        val legendFooterHeightStr = f_2.b(legendFooterHeight)
        val dataColumnsTotalWidthStr = f_2.b(dataColumnsTotalWidth)
        val dataStartPaddingStr = f_2.b(dataStartPadding)

        // Fields are listed in constructor order, with animateData=false placed between
        // orderNumberWidth and indentStr, matching where hashCode folds the constant.
        return "ScrollableTableLayoutState(sections=$sections, showHeadshots=$showHeadshots, showLogos=$showLogos, " +
                "headshotSize=$headshotSizeStr, logoSize=$logoSizeStr, " +
                "paddingTrailingOrder=$paddingTrailingOrderStr, paddingTrailingHeadshot=$paddingTrailingHeadshotStr, " +
                "paddingTrailingLogo=$paddingTrailingLogoStr, hasHorizontalScroll=$hasHorizontalScroll, " +
                "labelWidth=$labelWidthStr, dataWidth=$dataWidthStr, " +
                "dataItemMinimumWidth=$dataItemMinimumWidthStr, labelStartPadding=$labelStartPaddingStr, " +
                "labelEndPadding=$labelEndPaddingStr, dataRowEndPadding=$dataRowEndPaddingStr, " +
                "dataItemHorizontalPadding=$dataItemHorizontalPaddingStr, headerTopPadding=$headerTopPaddingStr, " +
                "rowLabelStyle=$rowLabelStyle, headerLabelStyle=$headerLabelStyle, " +
                "headerItemStyle=$headerItemStyle, rowItemStyle=$rowItemStyle, " +
                "footerStyle=$footerStyle, favoriteIconSize=$favoriteIconSizeStr, " +
                "orderNumberWidth=$orderNumberWidthStr, animateData=false, indentStr=$indentStr, " +
                "legendLink=$legendLink, legendFooterHeight=$legendFooterHeightStr, columnWidths=$columnWidths, " +
                "dataColumnsTotalWidth=$dataColumnsTotalWidthStr, dataStartPadding=$dataStartPaddingStr)"
    }
}
