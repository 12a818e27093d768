/*
 * Calls TopBarIconButton again with the captured onClick, modifier, enabled and content when
 * invoked with a composer. The stored changed value is passed with its lowest bit set through
 * w_2.X.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.w_2

internal class TopBarIconButtonUpdate(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val content: Function2<Composer, Int, Unit>,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        val capturedOnClick = onClick
        val capturedModifier = modifier
        val capturedEnabled = enabled
        val capturedContent = content
        // default goes through unchanged. Only changed gets the low bit, so changed 0x4 is sent as
        // 0x5.
        TopBarIconButton(capturedOnClick, capturedModifier, capturedEnabled, capturedContent, composer, w_2.X(changed or 1), default)
    }
}
