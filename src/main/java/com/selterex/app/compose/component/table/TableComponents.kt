/*
 * Builds the header, row, divider and text pieces that the stats, injuries and comparison tables
 * are assembled from. Each explicit-composer entry resolves its nullable modifier and
 * default-masked arguments, passes them with its restart lambda to restartable, and draws a Row,
 * Box, divider or Text. Text alignment arrives as an Int and is turned back into a TextAlign by
 * textAlignOf. Header pieces are at least 32dp high and body rows at least 40dp; divider and text
 * colours come from ThemeLocals.
 */
package com.selterex.app.compose.component.table

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selterex.app.compose.component.orDefault
import com.selterex.app.compose.component.restartable
import com.selterex.app.compose.theme.ThemeLocals

/*
 * The other generation's table pieces (the stats, injuries and comparison tables), in the compiled
 * form their restart lambdas call (explicit composer, changed flags, default mask: bit i set =
 * argument i left at its default). No file held their bodies: written from the restart lambdas and
 * the row contents beside them (TableComparisonHeader1: the label taking the row's rest, two 70dp
 * value columns each followed by a 10dp gap). Colours from the theme's ThemeColors.
 */

/** A text-align argument as the compiled callers pass it (TextAlign's value); 0 or unknown: [default]. */
internal fun textAlignOf(value: Int, default: TextAlign): TextAlign = TextAlign.values().firstOrNull { it.hashCode() == value } ?: default

/**
 * Content lambdas arrive with unknown types; this casts one to take the scope S, a Composer and
 * changed flags, then calls it with changed 0, so the caller passes no flags on to it.
 */
@Suppress("UNCHECKED_CAST")
private fun <S> Function3<*, *, *, *>.drawIn(scope: S, composer: Composer) = (this as Function3<S, Composer, Int, Any?>).invoke(scope, composer, 0)

/** The header row of a table: the header cells, centred vertically. */
fun TableHeaderRow(modifier: Modifier?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int) =
    composer.restartable(-1151340123, TableHeaderRow1(modifier.orDefault(default, 1), content as ad.f_2, changed, default)) {
        // The 32dp minimum height is the same one TableHeaderBox uses, so a header row and a
        // sticky header box line up unless a cell's content is taller.
        Row(modifier.orDefault(default, 1).fillMaxWidth().heightIn(min = 32.dp), verticalAlignment = Alignment.CenterVertically) {
            content.drawIn<RowScope>(this, currentComposer)
        }
    }

/** A header cell's box (the sticky headers' cells), its content centred. */
fun TableHeaderBox(modifier: Modifier?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int) =
    composer.restartable(1866411549, TableHeaderBox1(modifier.orDefault(default, 1), content as ad.f_2, changed, default)) {
        // The BoxScope is passed to content so cells can call align; contentAlignment centres
        // anything that does not.
        Box(modifier.orDefault(default, 1).heightIn(min = 32.dp), contentAlignment = Alignment.Center) {
            content.drawIn<BoxScope>(this, currentComposer)
        }
    }

/** A header cell's text: small, in the secondary text colour, bold unless given a weight. */
@Composable
fun TableHeaderText(modifier: Modifier = Modifier, text: String, textAlign: TextAlign = TextAlign.Center, fontWeight: FontWeight? = null) {
    // One line with an ellipsis: a label wider than its cell ends in an ellipsis instead of
    // wrapping, which keeps header rows at one height.
    Text(
        text, modifier, color = ThemeLocals.colors.current.text.secondary, fontSize = 12.sp,
        fontWeight = fontWeight ?: FontWeight.Bold, textAlign = textAlign, maxLines = 1, overflow = TextOverflow.Ellipsis,
    )
}

/** [TableHeaderText] in the compiled form its restart lambda calls (default bits: 1 modifier, 4 alignment, 8 weight). */
fun TableHeaderText(modifier: Modifier?, text: String, textAlign: Int, fontWeight: FontWeight?, composer: Composer, changed: Int, default: Int) =
    composer.restartable(-1017329141, TableHeaderText1(modifier.orDefault(default, 1), text, textAlign, fontWeight, changed, default)) {
        // Default bits override the passed values. default = 12 (4 + 8) gives TextAlign.Center and
        // a null weight, which the composable turns into Bold. default = 0 decodes textAlign
        // through textAlignOf and keeps fontWeight.
        TableHeaderText(
            modifier.orDefault(default, 1), text,
            if (default and 4 != 0) TextAlign.Center else textAlignOf(textAlign, TextAlign.Center),
            if (default and 8 != 0) null else fontWeight,
        )
    }

/** The line under a table's header. */
fun TableHeaderDivider(modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    composer.restartable(-1787130705, TableHeaderDivider1(modifier.orDefault(default, 1), changed, default)) {
        // The divider takes the theme's divider colour; its thickness stays at the library
        // default.
        HorizontalDivider(modifier.orDefault(default, 1), color = ThemeLocals.colors.current.divider)
    }

/** The line above a table's header, drawn when [withTopLine]. */
fun TableHeaderTopDivider(changed: Int, default: Int, composer: Composer, modifier: Modifier?, withTopLine: Boolean) =
    composer.restartable(-620263349, TableHeaderTopDivider2(changed, default, modifier.orDefault(default, 1), withTopLine)) {
        // When withTopLine is false nothing is emitted, so the slot takes no height.
        if (withTopLine) HorizontalDivider(modifier.orDefault(default, 1), color = ThemeLocals.colors.current.divider)
    }

/** The header of a two-team comparison: the label, then the start and end columns' labels. */
fun TableComparisonHeader(label: String, startColumnLabel: String, endColumnLabel: String, composer: Composer, changed: Int) =
    composer.restartable(-1322829393, TableComparisonHeader2(label, startColumnLabel, endColumnLabel, changed)) {
        Row(Modifier.fillMaxWidth().heightIn(min = 32.dp), verticalAlignment = Alignment.CenterVertically) {
            // The label takes whatever width the fixed columns leave: 70 + 10 + 70 + 10 = 160dp.
            // In a 360dp row the label's cell is 200dp, 6dp of it end padding.
            TableHeaderText(Modifier.weight(1f).padding(end = 6.dp), label, TextAlign.Start)
            TableHeaderText(Modifier.width(70.dp), startColumnLabel)
            Spacer(Modifier.width(10.dp))
            TableHeaderText(Modifier.width(70.dp), endColumnLabel)
            Spacer(Modifier.width(10.dp))
        }
    }

/** A body row: one line high, or as high as its content with some padding when [multiLine]. */
fun TableRow(multiLine: Boolean, content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int) =
    composer.restartable(1453218837, TableRow1(multiLine, content, changed)) {
        // Modifier order matters here. heightIn comes before the vertical padding, so the 40dp
        // minimum covers the whole row including padding. A multiLine row with 60dp of content is
        // 76dp high, while one with 10dp of content stays at 40dp.
        Row(
            Modifier.fillMaxWidth().heightIn(min = 40.dp).then(if (multiLine) Modifier.padding(vertical = 8.dp) else Modifier),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }

/** A body row inset from the table's sides, less with [tighterPadding]. */
fun TableRowBox(tighterPadding: Boolean, content: @Composable RowScope.() -> Unit, composer: Composer, changed: Int) =
    composer.restartable(-91342195, TableRowBox1(tighterPadding, content, changed)) {
        // The horizontal padding is applied inside the full-width, 40dp-minimum area, so it
        // narrows the content, not the row: 16dp on each side, or 8dp with tighterPadding.
        Row(
            Modifier.fillMaxWidth().heightIn(min = 40.dp).padding(horizontal = if (tighterPadding) 8.dp else 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }

/** The line between two body rows. */
fun TableRowDivider(composer: Composer, changed: Int) =
    composer.restartable(209318427, TableRowDivider1(changed)) {
        HorizontalDivider(color = ThemeLocals.colors.current.divider)
    }

/** Between two rows: the divider, or a gap of the divider's height. */
fun TableRowDividerOrSpacer(showDivider: Boolean, composer: Composer, changed: Int) =
    composer.restartable(-1940734977, TableRowDividerOrSpacer1(showDivider, changed)) {
        // The 1dp spacer keeps the vertical spacing the same whichever branch runs, so toggling
        // showDivider does not shift the rows below.
        if (showDivider) HorizontalDivider(color = ThemeLocals.colors.current.divider) else Spacer(Modifier.height(1.dp))
    }

/** A body cell's text (centred, regular, the primary text colour unless given). */
fun TableRowText(modifier: Modifier?, text: String, textAlign: Int, fontWeight: FontWeight?, color: Long, composer: Composer, changed: Int, default: Int) =
    composer.restartable(-1017329139, TableRowText1(modifier.orDefault(default, 1), text, textAlign, fontWeight, color, changed, default)) {
        // A plain string is wrapped in an AnnotatedString so both overloads share RowText and
        // resolve their defaults the same way.
        RowText(modifier.orDefault(default, 1), AnnotatedString(text), textAlign, fontWeight, color, default)
    }

/**
 * Same as the String overload, for text that is already styled, under its own key.
 */
fun TableRowText(modifier: Modifier?, text: AnnotatedString, textAlign: Int, fontWeight: FontWeight?, color: Long, composer: Composer, changed: Int, default: Int) =
    composer.restartable(-1017329140, TableRowText2(modifier.orDefault(default, 1), text, textAlign, fontWeight, color, changed, default)) {
        RowText(modifier.orDefault(default, 1), text, textAlign, fontWeight, color, default)
    }

@Composable
private fun RowText(modifier: Modifier, text: AnnotatedString, textAlign: Int, fontWeight: FontWeight?, color: Long, default: Int) {
    // Default bits: 4 is the alignment (centred), 8 the weight (null, so the style's weight
    // applies) and 16 the colour (primary text). With default = 16 the colour is the theme's
    // primary even if color holds a packed value; color is unpacked only when bit 16 is clear.
    Text(
        text, modifier,
        color = if (default and 16 != 0) ThemeLocals.colors.current.text.primary else Color(color.toULong()),
        fontSize = 14.sp,
        fontWeight = if (default and 8 != 0) null else fontWeight,
        textAlign = if (default and 4 != 0) TextAlign.Center else textAlignOf(textAlign, TextAlign.Center),
        maxLines = 1, overflow = TextOverflow.Ellipsis,
    )
}

/** A body row of texts: the team's name first (start-aligned), then one cell per value, all of equal weight. */
fun TableRowWithData(teamName: String, items: jd.ScoreList<String>, multiLine: Boolean, composer: Composer, changed: Int) =
    composer.restartable(-1940734978, TableRowWithData2(changed, teamName, items, multiLine)) {
        // The row's content is the TableRowWithData1 lambda built from this team and its items,
        // invoked in the Row's scope with changed 0. TableRow supplies the 40dp minimum and the
        // multiLine padding.
        TableRow(multiLine, { TableRowWithData1(teamName, items).invoke(this, currentComposer, 0) }, currentComposer, 0)
    }

/** The pieces the other generation's screens call by the object's name. */
object TableComponents {
    /**
     * JvmStatic exposes this as a static method on TableComponents, so callers that go through the
     * object's name reach the same top-level TableHeaderBox.
     */
    @JvmStatic
    fun TableHeaderBox(modifier: Modifier?, content: Function3<*, *, *, *>, composer: Composer, changed: Int, default: Int) =
        com.selterex.app.compose.component.table.TableHeaderBox(modifier, content, composer, changed, default)
}
