/*
 * Content of a segmented button's container, run with a layout scope that carries constraints. It
 * divides the available width equally among state.items. It animates a coloured selection box
 * toward the selected option's offset. It then places one clickable cell per item at index times
 * that width. Each cell's click callback is a SegmentedButtonSelectAction kept in the composer's
 * slots and rebuilt only when index or onItemSelection changes. The selected item's text uses
 * AppColors.white, while the others pass white through q_2.b with 0.9f.
 */
package com.selterex.app.compose.component.segmentedbutton

import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.text.u
import androidx.compose.material.h1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.u1_2
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.k_2
import com.selterex.app.compose.theme.AppColors
import com.selterex.app.compose.theme.LocalThemeColors
import com.selterex.app.compose.theme.ThemeColors
import com.selterex.app.ext.clickable
import h5.SettingsUtils
import kotlin.jvm.internal.Lambda
import s.CornerShapes
import t0.ConstraintsUtils
import t0.DpValue
import unnamed.KeyBuilder

/**
 * inTopBar chooses the padding and the selection colour rules. color, when given, overrides the
 * theme's base colour.
 */
internal class SegmentedButtonBoxContent(
    private val inTopBar: Boolean,
    private val state: SegmentedButtonOption,
    private val color: q_2?,
    private val onItemSelection: (Int) -> Unit,
    private val dirty: Int,
) : Lambda<Unit>(3), Function3<androidx.compose.foundation.layout.q_2, j_2, Int, Unit> {
    override fun invoke(scope: androidx.compose.foundation.layout.q_2, composer: j_2, changed: Int) {
        @Suppress("NAME_SHADOWING")
        var changed = changed
        // If the low bits say nothing about scope, the code ORs in 0b0100 when f(scope) is true
        // and 0b0010 otherwise.
        if ((changed and 0b1110) == 0) {
            changed = changed or if ((composer as o_2).f(scope)) 0b0100 else 0b0010
        }
        // Only the value 18 under mask 0x5b together with C() true replaces the whole layout with
        // V().
        if ((changed and 0x5b) == 18 && (composer as o_2).C()) {
            composer.V()
        } else {
            // 2f is used in the top bar and 3f elsewhere. The value is given to a_2.i around the
            // selection box only, not the option cells.
            val padding = if (inTopBar) 2f else 3f
            val constraints = scope.b
            // With an unbounded width, thisWidthPx is infinite, so every option width and offset
            // computed from it is infinite too.
            val thisWidthPx = if (ConstraintsUtils.hasBoundedWidth(constraints)) {
                scope.a.K(ConstraintsUtils.maxWidth(constraints))
            } else {
                Float.POSITIVE_INFINITY
            }
            // For example, a width of 300 with three items gives 100 per option. With an empty
            // items list, the division is by zero, and the loop below draws no options.
            val optionWidthPx = thisWidthPx / state.items.size
            // Slide the selection box.
            val xOffset = androidx.compose.animation.core.b_2.a(
                if (state.selectedIndex == 0) 0f else state.selectedIndex * optionWidthPx,
                null,
                composer,
                14
            )
            // The plain modifier k_2.c is the base for both the selection box and every option
            // cell, each aligned with centerStart.
            val modifier = k_2.c
            val centerStart = retrofit2.c_2.j
            // The selection box is offset by the animated xOffset value, not by the raw target. It
            // is sized to one optionWidthPx, then padded.
            val selectionModifier = androidx.compose.foundation.layout.a_2.i(
                t0_2.o(
                    t0_2.c(
                        androidx.compose.foundation.layout.a_2.g(
                            scope.a(modifier, centerStart),
                            (xOffset.value as DpValue).value,
                            0.0f,
                            2
                        )
                    ),
                    optionWidthPx
                ),
                padding
            )
            val composerImpl = composer as o_2
            val buttonColors = (composerImpl.l(LocalThemeColors) as ThemeColors).segmentedButton
            // In the top bar, color.a is used, or the theme's topBarSelection when color is null,
            // and goes through q_2.b with 0.9f. Outside the top bar, a null color uses the theme's
            // selection as is. A given color goes through q_2.b with the theme's selectionAlpha.
            val selectionColor = if (inTopBar) {
                val base = if (color != null) color.a else (buttonColors.colors as ThemeColors).segment.topBarSelection
                q_2.b(base, 0.9f)
            } else if (color == null) {
                (buttonColors.colors as ThemeColors).segment.selection
            } else {
                q_2.b(color.a, (buttonColors.colors as ThemeColors).segment.selectionAlpha)
            }
            // The selection box is emitted before the loop, so every option cell is composed after
            // it.
            androidx.compose.foundation.layout.n_2.a(
                androidx.compose.foundation.g_2.d(selectionModifier, selectionColor, CornerShapes.rounded(4f)),
                composer,
                0
            )
            // Add the buttons
            state.items.forEachIndexed { index, item ->
                // Set the X offset for each option
                val itemModifier = scope.a(
                    t0_2.c(
                        androidx.compose.foundation.layout.a_2.g(
                            t0_2.o(modifier, optionWidthPx),
                            index * optionWidthPx,
                            0.0f,
                            2
                        )
                    ),
                    centerStart
                )
                // The group keyed 511388516 wraps the slot read and write for this item's click
                // callback and is closed by the u(false) that follows.
                composerImpl.b0(511388516)
                val callbackChanged = composerImpl.f(onItemSelection)
                val anyChanged = composerImpl.f(index) or callbackChanged
                var onClick = composerImpl.F()
                // A new SegmentedButtonSelectAction is built and stored with n0 when f(index) or
                // f(onItemSelection) reports true, or when the slot still holds i_2.b. Both f
                // calls always run, because or does not short-circuit.
                if (anyChanged || onClick == androidx.compose.runtime.i_2.b) {
                    onClick = SegmentedButtonSelectAction(index, onItemSelection)
                    composerImpl.n0(onClick)
                }
                composerImpl.u(false)
                @Suppress("UNCHECKED_CAST")
                val clickableModifier = itemModifier.clickable(onClick as () -> Unit)
                // Each option cell aligns its content with retrofit2.c_2.k, while the cell itself
                // is placed with centerStart.
                val center = retrofit2.c_2.k
                composerImpl.b0(733328855)
                val measurePolicy = androidx.compose.foundation.layout.n_2.c(center, false, composer)
                composerImpl.b0(-1323940314)
                val keyHash = SettingsUtils.currentCompositeKeyHash(composer)
                val localMap = composerImpl.o()
                val constructor = androidx.compose.ui.node.g_2.b
                val materializer = androidx.compose.ui.layout.n_2.n(clickableModifier)
                if (composerImpl.a !is androidx.compose.runtime.d_2) {
                    SettingsUtils.invalidApplier()
                }
                composerImpl.e0()
                // When M is true, constructor goes to n(); otherwise p0() is called on the current
                // node.
                if (composerImpl.M) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.p0()
                }
                u.R(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                u.R(composer, localMap, androidx.compose.ui.node.g_2.e)
                val setKeyHash = androidx.compose.ui.node.g_2.i
                // The key hash is rewritten only when M is set or F() differs from keyHash.
                if (composerImpl.M || composerImpl.F() != keyHash) {
                    KeyBuilder.applyCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                // Cell content is materialized from clickableModifier before the text is added, so
                // the click area covers the whole option cell.
                materializer.invoke(u1_2(composer), composer, 0)
                composerImpl.b0(2058660585)
                val fontSize = com.google.android.play.core.appupdate.b_2.Y(13)
                val textColor: Long
                // Each branch opens its own keyed group and closes it with the u(false) below. The
                // selected and unselected paths therefore never share a group.
                if (index == state.selectedIndex) {
                    composerImpl.b0(1826782359)
                    (composerImpl.l(LocalThemeColors) as ThemeColors).segmentedButton
                    textColor = AppColors.white
                } else {
                    composerImpl.b0(1826782423)
                    (composerImpl.l(LocalThemeColors) as ThemeColors).segmentedButton
                    textColor = q_2.b(AppColors.white, 0.9f)
                }
                composerImpl.u(false)
                // The item text is drawn at font size 13 from b_2.Y and text style k_2(3).
                h1_2.b(
                    item, null, textColor, fontSize, null, null, null, 0L, null,
                    androidx.compose.ui.text.style.k_2(3), 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 130546
                )
                // endGroups closes, in this order, the groups opened for this cell by b0, e0 and
                // materialization, before the next item starts.
                KeyBuilder.endGroups(composerImpl, false, true, false, false)
            }
        }
    }
}
