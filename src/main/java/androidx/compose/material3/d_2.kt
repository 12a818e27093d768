/*
 * Lets non-composable callers draw a material3 divider or icon button by passing the current
 * Composer; each mask bit that is set replaces its argument with the material3 default.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Minified holder of material3 composables (divider, icon button); callers pass the Composer explicitly, colors packed as Long. */
@Suppress("UNCHECKED_CAST")
object d_2 {
    /**
     * Calls the composable lambda as a (Composer, Int) function, so its content joins the caller's
     * composition; 0 marks no argument as known unchanged.
     */
    private fun inComposer(composer: Composer, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** HorizontalDivider(modifier, thickness, color); the mask marks defaulted modifier (1), thickness (2) and color (4). */
    @JvmStatic
    fun b(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, mask: Int) {
        inComposer(composer) {
            // Example: mask 6 keeps the given modifier but uses the DividerDefaults thickness and
            // color; otherwise the color Long is reinterpreted unchanged as Color's packed bits.
            HorizontalDivider(
                if (mask and 1 != 0 || modifier == null) Modifier else modifier,
                if (mask and 2 != 0) DividerDefaults.Thickness else Dp(thickness),
                if (mask and 4 != 0) DividerDefaults.color else Color(color.toULong())
            )
        }
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content); the mask marks defaulted arguments. */
    @JvmStatic
    fun c(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?,
        content: Function2<Composer, Int, *>,
        composer: Composer,
        changed: Int,
        mask: Int
    ) {
        inComposer(composer) {
            // onClick is never defaulted, and interactionSource is passed as given; content is
            // invoked with currentComposer, so it draws inside the button's slot.
            IconButton(
                onClick,
                if (mask and 2 != 0 || modifier == null) Modifier else modifier,
                if (mask and 4 != 0) true else enabled,
                if (mask and 8 != 0 || colors == null) IconButtonDefaults.iconButtonColors() else colors,
                interactionSource
            ) { content.invoke(currentComposer, 0) }
        }
    }
}
