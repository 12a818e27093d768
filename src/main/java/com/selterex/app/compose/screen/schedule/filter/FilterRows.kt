/*
 * A row and a check mark for the schedule filter list, each run with the caller's Composer through
 * inComposer. FilterRow lays out a tappable row inside a lazy item and invokes the given content
 * with the row scope. SelectIcon is meant to be part of that content, aligned in the row.
 */
package com.selterex.app.compose.screen.schedule.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors

/*
 * The schedule filter sheet's row and check mark of this generation, in the compiled form their restart
 * lambdas call (arguments, the composer, the changed flags, then the defaults mask where there is one).
 */

@Suppress("UNCHECKED_CAST")
private fun inComposer(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** A filter row: its content (the label, the check mark) across the row; a tap toggles it. */
fun FilterRow(
    scope: LazyItemScope,
    selected: Boolean,
    verticalPadding: Float,
    onTap: () -> Unit,
    content: Function3<RowScope, Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
    defaultFlags: Int,
) = inComposer(composer) {
    // fillParentMaxWidth needs the LazyItemScope, so the row spans the list's width rather than
    // the item's measured width.
    with(scope) {
        // verticalPadding is in dp; for example, 12f gives 12 dp above and below, and the tap
        // covers the padded row.
        Row(
            Modifier.fillParentMaxWidth().clickable(onClick = onTap).padding(horizontal = 16.dp, vertical = verticalPadding.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The content receives the row's scope, so it can use weight and align; it runs on the
            // current composer with changed flags 0.
            content.invoke(this, currentComposer, 0)
        }
    }
    // The divider sits outside the clickable row and is drawn under every row, the last one
    // included.
    HorizontalDivider(color = LocalAppColors.current.background.divider)
}

/** The check mark at a row's end: shown for a selected row, the same room kept empty otherwise. */
fun SelectIcon(scope: RowScope, selected: Boolean, composer: Composer, changed: Int) = inComposer(composer) {
    with(scope) {
        // For an unselected row the Text stays in the layout with empty text and its 8 dp start
        // padding.
        Text(
            if (selected) "\u2713" else "",
            Modifier.align(Alignment.CenterVertically).padding(start = 8.dp),
            color = LocalAppColors.current.text.accent,
        )
    }
}
