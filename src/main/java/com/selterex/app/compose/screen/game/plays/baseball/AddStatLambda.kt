/*
 * Freezes a stat string, its label and the shared AnnotatedString.Builder from one AddStat call,
 * so invoke can append through that same builder object when it runs again.
 */
package com.selterex.app.compose.screen.game.plays.baseball

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

// Re-runs AddStat with the captured arguments when its scope recomposes.
internal class AddStatLambda(
    val stat: String,
    val label: String,
    val builder: AnnotatedString.Builder,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // The builder reference is reused rather than rebuilt. The changed flags get bit 0 set (8
        // becomes 9) before w_2.X, and the invoke flags are not read.
        BaseballPlayRowKt.AddStat(stat, label, builder, composer, w_2.X(changed or 1))
    }
}
