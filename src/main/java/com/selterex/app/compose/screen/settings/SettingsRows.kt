/*
 * Draws the settings rows and the clear-notifications dialog, each public function running its
 * body with the caller's Composer through inComposer and changed flags 0. The rows share one
 * shape: a full-width box at least 48 dp high, with the label 12 dp in at its start. Tappable rows
 * hand their click to SettingsLabelRowClick or SettingsRemoveAdsRowClick, each built over the
 * row's item.
 */
package com.selterex.app.compose.screen.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors
import com.scores.schedule.stats.football.nfl.R

/*
 * The settings list's rows and the clear-notifications dialog of this generation, in the compiled form their
 * content classes hand the composer to (arguments, composer, changed flags). Each body is a plain composable.
 */

@Suppress("UNCHECKED_CAST")
private fun inComposer(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** A row's label, at its start. */
fun LabelText(modifier: Modifier, label: String, composer: Composer, changed: Int) = inComposer(composer) {
    // Styled like RowLabel, but placed by the caller's modifier instead of being aligned in a box.
    Text(label, modifier, color = LocalAppColors.current.text.primary, fontSize = 15.sp, fontWeight = FontWeight.Medium)
}

/** A row's value (the chosen option), at its end. */
fun ValueText(modifier: Modifier, label: String, composer: Composer, changed: Int) = inComposer(composer) {
    // The secondary colour and smaller size set the value apart from the label.
    Text(label, modifier, color = LocalAppColors.current.text.secondary, fontSize = 14.sp)
}

/** A settings row's box: full width, at least a list row's height, its content placed by the caller. */
fun RowBox(modifier: Modifier, content: @Composable BoxScope.() -> Unit, composer: Composer, changed: Int) = inComposer(composer) {
    // heightIn sets only a minimum, so taller content makes the row taller.
    Box(modifier.fillMaxWidth().heightIn(min = 48.dp), content = content)
}

/** A label row; a tap runs its action. */
fun SettingsLabelRow(state: SettingsLabelItem, composer: Composer, changed: Int) = inComposer(composer) {
    // clickable is the last modifier, so the whole box takes the tap.
    Box(Modifier.fillMaxWidth().heightIn(min = 48.dp).clickable(onClick = SettingsLabelRowClick(state))) {
        RowLabel(state.label)
    }
}

/** The remove-ads row: the title in bold, then the price and period; a tap runs its action. */
fun SettingsRemoveAdsRow(state: SettingsRemoveAdsItem, composer: Composer, changed: Int) = inComposer(composer) {
    // The whole box takes the tap, just as in the label row.
    Box(Modifier.fillMaxWidth().heightIn(min = 48.dp).clickable(onClick = SettingsRemoveAdsRowClick(state))) {
        val text = buildAnnotatedString {
            withStyle(SpanStyle(color = LocalAppColors.current.text.accent, fontWeight = FontWeight.Bold)) { append(state.title) }
            // The price and period follow two spaces in the default style; for example, title
            // Remove ads, price 1.99 and period month give "Remove ads  1.99 month".
            append("  " + state.price + " " + state.period)
        }
        // The primary colour applies to the unstyled part, while the title's span overrides it
        // with the accent colour and bold weight.
        Text(text, Modifier.padding(start = 12.dp).align(Alignment.CenterStart), color = LocalAppColors.current.text.primary, fontSize = 13.5.sp)
    }
}

/** A toggle row: the label and its switch. */
fun SettingsToggleRow(state: SettingsToggleItem, composer: Composer, changed: Int) = inComposer(composer) {
    // The box has no clickable, so only the switch takes taps.
    Box(Modifier.fillMaxWidth().heightIn(min = 48.dp)) {
        RowLabel(state.label)
        // CenterEnd with a 12 dp end padding mirrors the label's start inset.
        Switch(state.checked, state.onCheckedChange, Modifier.padding(end = 12.dp).align(Alignment.CenterEnd))
    }
}

/** A row's label, at its start. */
@Composable
private fun BoxScope.RowLabel(label: String) = Text(
    label,
    Modifier.padding(start = 12.dp).align(Alignment.CenterStart),
    color = LocalAppColors.current.text.primary,
    fontSize = 15.sp,
    fontWeight = FontWeight.Medium,
)

/** The confirmation before the notifications are cleared, while asked for. */
fun ClearNotificationsDialog(
    showClearNotificationsConfirmation: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int,
) = inComposer(composer) {
    // While the flag is false nothing is composed, so the dialog leaves as soon as the caller
    // clears the flag.
    if (showClearNotificationsConfirmation) {
        // A tap outside, back and Cancel all run onDismiss, and only OK runs onConfirm; neither
        // closes the dialog itself, so the caller has to set the flag to false.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(R.string.pref_clear_notifications)) },
            text = { Text(stringResource(R.string.pref_clear_notifications_text)) },
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        )
    }
}
