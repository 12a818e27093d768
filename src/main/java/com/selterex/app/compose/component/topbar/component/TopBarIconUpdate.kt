/*
 * Calls TopBarIcon again with the captured modifier, imageVector and contentDescription when
 * invoked with a composer.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.w_2

internal class TopBarIconUpdate(
    private val modifier: Modifier,
    private val imageVector: ImageVector,
    private val contentDescription: String,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        val capturedModifier = modifier
        val capturedImageVector = imageVector
        val capturedContentDescription = contentDescription
        // changed is sent with its low bit set through w_2.X, so 0x10 becomes 0x11, while default
        // passes unchanged.
        TopBarIcon(capturedModifier, capturedImageVector, capturedContentDescription, composer, w_2.X(changed or 1), default)
    }
}
