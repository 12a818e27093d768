/*
 * Header content for the selector list that lays out the state's title above a second element,
 * both on the theme's sheet background. It builds its layout node step by step. First come the
 * background modifier and the measure policy. Then, depending on M, it either creates a node
 * through n or calls p0. After that it stores the measure policy, the local map and the composite
 * key hash, and only then runs the content. ThemeColors come from ThemeLocals.colors through the
 * composer, read once for each color used.
 */
package com.selterex.app.compose.component

import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.lazy.d_2
import androidx.compose.foundation.text.u
import androidx.compose.material3.y_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.u1_2
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.k_2
import com.selterex.app.compose.theme.ThemeColors
import com.selterex.app.compose.theme.ThemeLocals
import kotlin.jvm.internal.Lambda
import unnamed.KeyBuilder
import util.SettingsUtils

internal class BottomSheetStickyHeader(
    private val state: BottomSheetSelectorState
) : Lambda<Unit>(3), (d_2, j_2, Int) -> Unit {

    override fun invoke(
        scope: d_2,
        composer: j_2,
        changed: Int
    ) {
        // Nothing changed and the composer may skip this group
        if (changed and 81 == 16 && (composer as o_2).C()) {
            composer.V()
        } else {
            val modifier = k_2.c
            val colorsLocal = ThemeLocals.colors
            val composerImpl = composer as o_2
            // It is this background modifier, not the bare one, that n_2.n receives below.
            val background = androidx.compose.foundation.g_2.d(
                modifier,
                (composerImpl.l(colorsLocal) as ThemeColors).sheet.background,
                x_2.g
            )
            composerImpl.b0(-483455358)
            val measurePolicy = r_2.a(
                androidx.compose.foundation.layout.j_2.c,
                retrofit2.c_2.s,
                composer
            )
            composerImpl.b0(-1323940314)
            val keyHash = SettingsUtils.currentCompositeKeyHash(composer)
            val localMap = composerImpl.o()
            val constructor = androidx.compose.ui.node.g_2.b
            val content = androidx.compose.ui.layout.n_2.n(background)
            if (composerImpl.a !is androidx.compose.runtime.d_2) {
                SettingsUtils.invalidApplier()
            }
            composerImpl.e0()
            // When M is set, a new node is built from the g_2.b constructor; otherwise p0 is
            // called instead of creating one.
            if (composerImpl.M) {
                composerImpl.n(constructor)
            } else {
                composerImpl.p0()
            }
            u.R(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
            u.R(composer, localMap, androidx.compose.ui.node.g_2.e)
            val setKeyHash = androidx.compose.ui.node.g_2.i
            // The key hash is stored only for a new node or when F() differs from the current
            // hash, so a matching hash is not rewritten.
            if (composerImpl.M || composerImpl.F() != keyHash) {
                KeyBuilder.updateCompositeKeyHash(
                    keyHash,
                    composerImpl,
                    keyHash,
                    setKeyHash
                )
            }
            content.invoke(
                u1_2(composer),
                composer,
                0
            )
            composerImpl.b0(2058660585)
            // The title's side padding and both sides of the second element share this value, so
            // changing it moves them together.
            val horizontalPadding = 12f
            val titleModifier = androidx.compose.foundation.layout.a_2.k(modifier, horizontalPadding, 0.0f, 2)
            val title = state.title
            val fontSize = com.google.android.play.core.appupdate.b_2.Y(15)
            val fontWeight = androidx.compose.ui.text.font.n_2.f
            // The title uses the theme's primary text color, a size from b_2.Y(15) and the weight
            // n_2.f, while the remaining optional arguments are null, zero or false.
            y_2.b(title, titleModifier, (composerImpl.l(colorsLocal) as ThemeColors).text.primary, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024)
            androidx.compose.material3.d_2.b(androidx.compose.foundation.layout.a_2.m(modifier, horizontalPadding, 8f, horizontalPadding, 0.0f, 8), 2f, (composerImpl.l(colorsLocal) as ThemeColors).divider, composer, 48, 0)
            KeyBuilder.endGroups(composerImpl, false, true, false, false)
        }
    }
}
