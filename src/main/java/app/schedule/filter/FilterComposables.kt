/*
 * Compose UI for a full-screen filter sheet: FilterSheet collects the filter state and search
 * query from a Koin-provided view model and passes them, with the view model's clear, search and
 * tap handlers, to ShowGamesForFilter. That composable stacks an optional search card, a lazy list
 * built from filterState.items, and the action buttons. Team and option rows share FilterRow for
 * highlight and click handling, while headers stay pinned. Every row tap goes to the view model's
 * onItemTap, and the sheet redraws from whatever state the view model emits next.
 */
package app.schedule.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.scores.schedule.stats.football.nfl.R
import org.koin.androidx.compose.koinViewModel

/** Full-width clickable row of the filter list, highlighted while selected. */
@Composable
private fun LazyItemScope.FilterRow(
    selected: Boolean,
    verticalPadding: Dp = 14.dp,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // The highlight is kept as its own modifier and chained before clickable and padding, so the
    // selected color covers the whole row, including its padding. An unselected row adds nothing
    // to the chain.
    var background: Modifier = Modifier
    if (selected) {
        background = background.background(ThemePalette.current.backgrounds.selected)
    }
    // animateItem animates the row when its list position changes. It is only available inside
    // LazyItemScope, which is why the row composables are extensions on that scope.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(background)
            .clickable { onClick() }
            .padding(horizontal = 18.dp, vertical = verticalPadding)
            .animateItem(),
    ) { content() }
}

/** A selectable team row: optional logo + name + trailing checkmark when selected. */
@Composable
fun LazyItemScope.TappableItem(
    row: TeamRow,
    showLogo: Boolean,
    onTap: (FilterStateItem) -> Unit,
) {
    // A row whose name has a subtitle uses 4.dp vertical padding instead of the default 14.dp,
    // which offsets the extra text line.
    FilterRow(
        selected = row.selected,
        verticalPadding = if (row.name.subtitle != null) 4.dp else 14.dp,
        onClick = { onTap(row) },
    ) {
        // When showLogo is true, every row reserves the same 8.dp gap plus a 22.dp slot. It holds
        // a logo if imageResource is set and an empty Spacer otherwise. When showLogo is false, no
        // slot is reserved.
        if (showLogo) {
            row.imageResource?.let { resId ->
                LogoImage(
                    painterResource(resId),
                    "",
                    Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 8.dp)
                        .size(22.dp),
                )
            } ?: Spacer(
                // keeps the names aligned with rows that do have a logo
                Modifier
                    .padding(end = 8.dp)
                    .width(22.dp)
            )
        }
        // weight(1f) gives the name all remaining width, which pushes any checkmark to the
        // trailing edge.
        TeamNameText(
            row.name,
            Modifier
                .align(Alignment.CenterVertically)
                .weight(1f),
            nameSize = 16.sp,
            detailSize = 13.sp,
            emphasized = row.emphasized,
            color = ThemePalette.current.texts.primary,
        )
        SelectedCheck(row.selected)
    }
}

/** A selectable option row. */
@Composable
private fun LazyItemScope.ExpandableSection(
    option: OptionRow,
    onTap: (FilterStateItem) -> Unit,
) {
    // Option rows use FilterRow's default 14.dp padding and show only their label with no
    // checkmark, so selection appears only as the background highlight.
    FilterRow(
        selected = option.selected,
        onClick = { onTap(option) },
        content = { Text(option.label) },
    )
}

/** Sticky section header label. */
@Composable
private fun ItemLabel(
    item: Header,
) {
    val colors = ThemePalette.current
    Text(
        item.label,
        modifier = Modifier
            .background(colors.backgrounds.secondary)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 18.dp, vertical = 6.dp),
        color = colors.texts.secondary,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Draws a 20.dp accent checkmark only when selected. Otherwise it emits nothing, and the weighted
 * name takes the freed width.
 */
@Composable
private fun RowScope.SelectedCheck(
    selected: Boolean,
) {
    if (selected) {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = "selected",
            modifier = Modifier
                .padding(start = 8.dp)
                .size(20.dp)
                .align(Alignment.CenterVertically),
            tint = ThemePalette.current.icons.accent,
        )
    }
}

/**
 * The body is laid out top to bottom: the search card (only when searchQuery is non-null), the
 * list, then FilterActions. weight(1f, fill = false) lets the list shrink to its content while
 * capping it at the space left beside the other two.
 */
@Composable
private fun ShowGamesForFilter(
    filterState: ScheduleFilterState,
    searchQuery: SearchQuery?,
    onDismiss: () -> Unit,
    onClear: () -> Unit,
    onSearchChange: (String) -> Unit,
    onToggle: (FilterStateItem) -> Unit,
) {
    val listState = rememberLazyListState()
    // Scroll back to the top whenever the search text changes.
    LaunchedEffect(searchQuery?.text) {
        // The effect is keyed on the query text, so it runs on first composition and again each
        // time the text changes. A null query keys it on null.
        listState.scrollToItem(0)
    }
    FullScreenSheet(R.string.filter_show_games_for) {
        searchQuery?.let { query ->
            ShowGamesForCard(
                state = query,
                focusColor = ThemePalette.current.backgrounds.secondary,
                onQueryChange = onSearchChange
            )
        }
        LazyColumn(
            modifier = Modifier
                .weight(1f, fill = false)
                .background(ThemePalette.current.backgrounds.primary)
                .fillMaxSize(),
            state = listState,
        ) {
            // Each entry becomes exactly one list item chosen by its type. Header entries use
            // stickyHeader, so each stays pinned at the top while its following rows scroll
            // beneath it.
            filterState.items.forEach { entry ->
                when (entry) {
                    is Header -> stickyHeader { ItemLabel(item = entry) }
                    is TeamRow -> item { TappableItem(entry, filterState.showingImages, onToggle) }
                    is OptionRow -> item { ExpandableSection(entry, onToggle) }
                }
            }
        }
        FilterActions(onClear, onDismiss)
    }
}

@Composable
fun FilterSheet(
    viewModel: ScheduleFilterViewModel = koinViewModel(),
    onDismiss: () -> Unit,
) {
    // Reading .value subscribes this composable, so each new state from the view model recomposes
    // the sheet. Collection pauses while the lifecycle is below STARTED.
    val filterState = viewModel.filterState.collectAsStateWithLifecycle().value
    val searchQuery = viewModel.searchQuery.collectAsStateWithLifecycle().value
    ShowGamesForFilter(
        filterState = filterState,
        searchQuery = searchQuery,
        onDismiss = onDismiss,
        onClear = viewModel::clearFilters,
        onSearchChange = viewModel::onSearch,
        onToggle = viewModel::onItemTap,
    )
}
