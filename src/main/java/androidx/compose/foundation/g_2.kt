package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/** Minified name of androidx.compose.foundation's clickable modifiers (ClickableKt). */
object g_2 {
    /** `clickable(interactionSource, indication, enabled, role, onClick)` in its `$default` form: mask bit 4 defaults
     *  enabled (true), bit 16 role (null). */
    @JvmStatic
    fun h(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        role: Role?,
        onClick: () -> Unit,
        mask: Int,
    ): Modifier = a.d(modifier, interactionSource, indication, enabled, if (mask and 16 != 0) null else role, onClick, mask)
}
