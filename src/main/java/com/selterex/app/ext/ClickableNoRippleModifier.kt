/*
 * Builds a clickable modifier during composition inside one outer replaceable group. It remembers
 * a MutableInteractionSource across recompositions and a ClickableNoRippleAction that is rebuilt
 * whenever onClick changes, then passes the incoming modifier, that source and that action to
 * g_2.h and returns the result.
 */
package com.selterex.app.ext

import androidx.compose.foundation.g_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier

class ClickableNoRippleModifier(private val onClick: () -> Unit) : (Modifier, Composer, Int) -> Modifier {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        flags: Int
    ): Modifier {
        composer.startReplaceableGroup(-1337269898)
        val compositionDefault = p_2.a
        // remembered interaction source, created once
        composer.startReplaceableGroup(-492369756)
        // The first composition finds Composer.Empty and stores a new source; later ones get the
        // same instance back, so interaction state survives recomposition.
        val interactionSource = composer.rememberedValue().let {
            if (it === Composer.Empty) {
                val value = MutableInteractionSource()
                composer.updateRememberedValue(value)
                value
            } else {
                it
            }
        } as MutableInteractionSource
        composer.endReplaceableGroup()

        // click action, recreated when onClick changes
        @Suppress("NAME_SHADOWING") val onClick = onClick
        composer.startReplaceableGroup(1157296644)
        val invalid = composer.changed(onClick)
        var action = composer.rememberedValue()
        // A new onClick lambda or a first run rebuilds the wrapper; otherwise the remembered one
        // is reused.
        if (invalid || action === Composer.Empty) {
            action = ClickableNoRippleAction(onClick)
            composer.updateRememberedValue(action)
        }
        composer.endReplaceableGroup()

        @Suppress("UNCHECKED_CAST")
        val combinedModifier = g_2.h(
            modifier,
            interactionSource,
            null,
            false,
            null,
            action as () -> Unit,
            28
        )
        // Closes the group opened at the start; groups must end in the reverse order they began.
        composer.endReplaceableGroup()
        return combinedModifier
    }

}
