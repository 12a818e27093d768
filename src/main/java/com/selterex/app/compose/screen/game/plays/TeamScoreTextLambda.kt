/*
 * Keeps the modifier, text, scored flag and packed Long font size of a TeamScoreText call, along
 * with two flag words, so invoke can repeat that exact call.
 */
package com.selterex.app.compose.screen.game.plays

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

// Re-runs TeamScoreText with the captured arguments when its scope recomposes.
internal class TeamScoreTextLambda(
    val modifier: Modifier,
    val text: String,
    val teamScored: Boolean,
    val fontSize: Long,
    val changed: Int,
    val default: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The default word passes through unchanged. Only changed is altered, by setting bit 0
        // before w_2.X; for example 2 becomes 3. The caller's flags are not used.
        PlayComponentsKt.TeamScoreText(modifier, text, teamScored, fontSize, composer, w_2.X(changed or 1), default)
    }
}
