/*
 * Keeps the arguments and flags of one FadeText call and calls FadeText again with them whenever
 * it is invoked with a Composer. The captured text and style values stay the same from one call to
 * the next.
 */
package com.selterex.app.compose.component.text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.k_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

// Restarts FadeText with the captured arguments.
internal class FadeTextContent(
    private val `$text`: String,
    private val `$modifier`: Modifier,
    private val `$fontSize`: Long,
    private val `$fontWeight`: FontWeight,
    private val `$color`: Long,
    private val `$textAlign`: k_2,
    private val `$maxLines`: Int,
    private val `$lineHeight`: Long,
    private val `$overflow`: Int,
    private val `$$changed`: Int,
    private val `$$default`: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument of invoke is unused. The stored $$changed, with bit 0 set, goes
        // through w_2.X, and $$default is forwarded as captured.
        FadeText(
            text = `$text`,
            modifier = `$modifier`,
            fontSize = `$fontSize`,
            fontWeight = `$fontWeight`,
            color = `$color`,
            textAlign = `$textAlign`,
            maxLines = `$maxLines`,
            lineHeight = `$lineHeight`,
            overflow = `$overflow`,
            `$composer` = composer,
            `$changed` = w_2.X(`$$changed` or 1),
            `$default` = `$$default`,
        )
    }
}
