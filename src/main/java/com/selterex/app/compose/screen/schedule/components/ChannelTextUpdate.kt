/*
 * Captures the text and inline content for ChannelText and calls ChannelText again with the
 * composer passed in when this function is invoked.
 */
package com.selterex.app.compose.screen.schedule.components

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class ChannelTextUpdate(
    private val text: String,
    private val inlineContent: InlineTextContent,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is forced on, so a saved 0 becomes 1.
        ChannelText(text, inlineContent, composer, w_2.X(changed or 1))
    }
}
