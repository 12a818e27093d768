/*
 * Records a resource Int, a Float width and a TextStyle for one LabelText call, and replays them
 * with a supplied Composer. There is no default word here.
 */
package com.selterex.app.compose.screen.game.plays.baseball

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

// Re-runs LabelText with the captured arguments when its scope recomposes.
internal class LabelTextLambda(
    val resource: Int,
    val width: Float,
    val style: TextStyle,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 0 of changed before w_2.X means an even captured value such as 12 goes in as
        // 13. The Int parameter of invoke is never read.
        BaseballPlayRowKt.LabelText(resource, width, style, composer, w_2.X(changed or 1))
    }
}
