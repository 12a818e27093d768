/*
 * Keeps the arguments and flags of one AutoResizeText call and repeats that call on each
 * invocation, so the new Composer is the only thing that varies between runs.
 */
package com.selterex.app.compose.component.text

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

// Restarts AutoResizeText with the captured arguments.
internal class AutoResizeTextContent(
    private val `$modifier`: Modifier,
    private val `$text`: AnnotatedString,
    private val `$textAlign`: Int,
    private val `$fontSize`: Long,
    private val `$fontWeight`: FontWeight,
    private val `$color`: Long,
    private val `$maxLines`: Int,
    private val `$$changed`: Int,
    private val `$$default`: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. $$changed with bit 0 forced on is passed through
        // w_2.X, while $$default goes through as stored.
        AutoResizeText(
            modifier = `$modifier`,
            text = `$text`,
            textAlign = `$textAlign`,
            fontSize = `$fontSize`,
            fontWeight = `$fontWeight`,
            color = `$color`,
            maxLines = `$maxLines`,
            `$composer` = composer,
            `$changed` = w_2.X(`$$changed` or 1),
            `$default` = `$$default`,
        )
    }
}
