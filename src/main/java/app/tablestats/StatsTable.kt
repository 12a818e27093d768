/*
 * Lays out stats tables inside a LazyColumn. StatsTableList remembers one horizontal ScrollState
 * and per-section column widths measured with a TextMeasurer, then statsTable emits each section's
 * optional title, header line and row lines, and finally a legend line. TableLine draws
 * fixed-width label cells followed by a horizontally scrolling row of stat cells. Because every
 * line's scrolling row receives the same ScrollState, all stat columns move together. The widths
 * are looked up by section key, and any missing width falls back to a default.
 */
package app.tablestats

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row as LayoutRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.layout.Stats
import app.scoreboard.model.LegendScreenLink
import app.scoreboard.model.PlayerScreenLink
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/** The text style of a stats table's cells (the widths are measured in it). */
val LocalTableStyle: ProvidableCompositionLocal<TextStyle> = compositionLocalOf { TextStyle(fontSize = 13.sp) }

/** The measured widths of one section: its label columns and its stat columns. */
data class SectionWidths(val labels: List<Dp>, val items: List<Dp>)

/** One horizontal scroll for the stat columns of all rows of a table, so the columns move together. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun rememberTableScrollState(label: String, sections: ImmutableList<HorizontalScrollSectionState>, scope: CoroutineScope): ScrollState =
    remember(label, sections) { ScrollState(0) }

/** Each column as wide as its widest cell (header or row), by section key. */
@Composable
fun rememberColumnWidths(
    sections: ImmutableList<HorizontalScrollSectionState>,
    textMeasurer: TextMeasurer,
    style: TextStyle,
): Map<String, SectionWidths> {
    // Density converts measured pixels to dp, so the widths follow the screen's density.
    val density = LocalDensity.current
    // Measuring runs again only when sections or style change; otherwise the remembered map is
    // reused.
    return remember(sections, style) {
        // Each width is the measured text width plus 16dp. For example, text measuring 40px at
        // density 2 gives 20dp + 16dp = 36dp.
        fun width(text: String): Dp = with(density) { textMeasurer.measure(text, style).size.width.toDp() } + 16.dp
        // Builds one entry per section key; if two sections share a key, associate keeps the last
        // one.
        sections.associate { section ->
            val labels = section.header.labels.indices.map { i ->
                val cells = section.rows.map { row ->
                    when (val cell = row.labels.getOrNull(i)) {
                        is TextItem -> cell.text
                        is PlayerItem -> cell.name
                        else -> ""
                    }
                }
                (cells + section.header.labels[i]).maxOf { width(it) }.coerceAtLeast(if (i == 0) 64.dp else 36.dp)
            }
            // Stat column i takes the widest of the rows' i-th texts and the header's i-th text,
            // with null counting as empty. The header is always in the list, so maxOf has a value
            // even with no rows, and there is no minimum beyond the 16dp padding. Label columns
            // above instead count logos and missing cells as empty text and are at least 64dp for
            // the first column and 36dp for the rest, so a widest first label of 50dp becomes
            // 64dp.
            val items = section.header.items.indices.map { i ->
                (section.rows.map { it.items.getOrNull(i)?.text ?: "" } + (section.header.items[i] ?: "")).maxOf { width(it) }
            }
            section.key to SectionWidths(labels, items)
        }
    }
}

/** A tab's list of [stats]' table (its scroll state and column widths remembered), then [more] items. */
@Composable
fun StatsTableList(stats: Stats, onLegendTap: (LegendScreenLink) -> Unit, onPlayerTap: (PlayerScreenLink) -> Unit, more: LazyListScope.() -> Unit = {}) {
    // The scroll state is keyed by label and sections, so a new sections list starts the stat
    // columns scrolled back at 0.
    val scrollState = rememberTableScrollState(stats.label, stats.sections, rememberCoroutineScope())
    // Widths are measured in the same LocalTableStyle that TableLine draws with, using a
    // text-measure cache of up to 500 entries.
    val widths = rememberColumnWidths(stats.sections, rememberTextMeasurer(cacheSize = 500), LocalTableStyle.current)
    LazyColumn {
        // Game taps are a no-op here, so in this list only player rows navigate.
        statsTable(widths, stats, onLegendTap, scrollState, onGameTap = {}, onPlayerTap = onPlayerTap)
        // Extra items go after the table and its legend, in the same lazy list.
        more()
    }
}

/**
 * The sections of a stats tab: each a header line (its title above), then one line per row: the row's labels
 * fixed at the start, its stats in columns that scroll sideways together. A game's row opens the game, a player's row the player; the
 * legend line under the table opens the legend.
 */
fun LazyListScope.statsTable(
    columnWidths: Map<String, SectionWidths>,
    stats: Stats,
    onLegendTap: (LegendScreenLink) -> Unit,
    scrollState: ScrollState,
    onGameTap: (Int) -> Unit,
    onPlayerTap: (PlayerScreenLink) -> Unit = {},
) {
    // Sections are drawn in list order; a section with no measured widths gets empty lists, so
    // TableLine uses its 48dp label and 36dp stat defaults.
    stats.sections.forEach { section ->
        val widths = columnWidths[section.key] ?: SectionWidths(emptyList(), emptyList())
        // The title item exists only when topHeader is set; the "-title" suffix keeps its key
        // apart from the header line's key.
        section.header.topHeader?.let { title ->
            item(key = "${section.header.key}-title") {
                Text(title, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(start = 12.dp, top = 12.dp, bottom = 4.dp))
            }
        }
        // Header labels are wrapped as TextItem so they are drawn like row text, but in bold.
        item(key = section.header.key) {
            TableLine(
                labels = section.header.labels.map { TextItem(it) },
                items = section.header.items,
                widths = widths,
                scrollState = scrollState,
                bold = true,
            )
        }
        // Row keys combine the section key and index; keys must be unique across the whole list,
        // or the lazy list throws.
        section.rows.forEachIndexed { index, row ->
            item(key = "${section.key}-$index") {
                // Copying row.id into a local val is what lets the when below smart-cast it.
                val id = row.id
                // The background comes before the click modifier, so the whole coloured line is
                // the tap target. Rows with an id that is neither GameId nor PlayerLink get no
                // click.
                TableLine(
                    labels = row.labels,
                    items = row.items.map { it?.text },
                    widths = widths,
                    scrollState = scrollState,
                    modifier = Modifier
                        .then(if (row.background != null) Modifier.background(row.background) else Modifier)
                        .then(
                            when (id) {
                                is GameId -> Modifier.clickable { onGameTap(id.gameId.toInt()) }
                                is PlayerLink -> Modifier.clickable { onPlayerTap(id.playerScreenLink) }
                                else -> Modifier
                            },
                        ),
                )
            }
        }
    }
    // The legend comes once, after all sections; its key uses stats.label.
    stats.legendRowState?.let { legend ->
        item(key = "legend-${stats.label}") {
            // The note is added after one space, e.g. text "Key" with note "*" shows "Key *";
            // without a note the text shows alone.
            Text(
                text = legend.note?.let { "${legend.text} $it" } ?: legend.text,
                fontSize = 12.sp,
                modifier = Modifier.fillMaxWidth().clickable { onLegendTap(legend.link) }.padding(12.dp),
            )
        }
    }
}

/**
 * Draws one 32dp-high line: label cells at their measured widths, then the stat cells inside the
 * shared horizontal scroll.
 */
@Composable
private fun TableLine(
    labels: List<SectionItem>,
    items: List<String?>,
    widths: SectionWidths,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
    bold: Boolean = false,
) {
    // Bold lines change only the font weight of the same table style.
    val style = LocalTableStyle.current.let { if (bold) it.copy(fontWeight = FontWeight.SemiBold) else it }
    LayoutRow(modifier.fillMaxWidth().height(32.dp), verticalAlignment = Alignment.CenterVertically) {
        // Each label cell gets widths.labels[i], or 48dp when absent. The 8dp start padding sits
        // inside that width, so the text has width minus 8dp.
        labels.forEachIndexed { i, label ->
            val width = Modifier.width(widths.labels.getOrElse(i) { 48.dp }).padding(start = 8.dp)
            // A logo cell shows its optional prefix text, then a 20dp image; an unknown cell kind
            // falls back to its toString text.
            when (label) {
                is LogoItem -> LayoutRow(width, verticalAlignment = Alignment.CenterVertically) {
                    label.prepend?.let { Text(it, style = style) }
                    Image(painterResource(label.logoRes), label.contentDescription, Modifier.size(20.dp))
                }
                is TextItem -> Text(label.text, style = style, maxLines = 1, modifier = width)
                is PlayerItem -> Text(label.name, style = style, maxLines = 1, modifier = width)
                else -> Text(label.toString(), style = style, maxLines = 1, modifier = width)
            }
        }
        // Every line hands the same scrollState to horizontalScroll, which is what keeps all rows'
        // stat columns aligned while scrolling.
        LayoutRow(Modifier.horizontalScroll(scrollState)) {
            // Each stat cell is centred at widths.items[i], or 36dp when absent; a null value
            // draws as empty text.
            items.forEachIndexed { i, item ->
                Text(
                    item ?: "",
                    style = style,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    modifier = Modifier.width(widths.items.getOrElse(i) { 36.dp }),
                )
            }
        }
    }
}
