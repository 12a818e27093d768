/*
 * Renders one string inside an animated content scope. It wraps a base modifier with enter and
 * exit transitions through the scope, then passes the captured style values and the string to
 * y_2.b. The text comes from the invoke argument rather than from a field, so the same styling
 * applies to whatever string the scope supplies.
 */
package com.selterex.app.compose.component.text

import androidx.compose.animation.f_2
import androidx.compose.animation.g_2
import androidx.compose.animation.r_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.k_2
import kotlin.jvm.internal.Lambda

internal class FadeTextAnimatedContent(
    private val `$color`: Long,
    private val `$fontSize`: Long,
    private val `$fontWeight`: FontWeight,
    private val `$textAlign`: k_2,
    private val `$lineHeight`: Long,
    private val `$overflow`: Int,
    private val `$maxLines`: Int,
    private val `$$dirty`: Int,
) : Lambda<Unit>(4), (f_2, String, Composer, Int) -> Unit {
    override fun invoke(scope: f_2, text: String, composer: Composer, changed: Int) {
        val modifier = (scope as g_2).a(
            androidx.compose.ui.k_2.c,
            r_2.e(null, 3),
            r_2.f(null, 3),
            "animateEnterExit",
        )
        // Each captured field goes into y_2.b, and the other positions get literal nulls, 0L,
        // false and 0. The flag arguments move bits into new places. For example, changed = 48
        // gives (48 shr 3) and 14 = 6, and bits 16 to 18 of $$dirty land on bits 28 to 30 through
        // shl 12 and the mask 1879048192.
        y_2.b(
            text,
            modifier,
            `$color`,
            `$fontSize`,
            null,
            `$fontWeight`,
            null,
            0L,
            null,
            `$textAlign`,
            `$lineHeight`,
            `$overflow`,
            false,
            `$maxLines`,
            0,
            null,
            null,
            composer,
            changed.shr(3).and(14).or(`$$dirty`.shr(6).and(896)).or(`$$dirty`.shl(3).and(7168)).or(`$$dirty`.shl(6).and(458752)).or(`$$dirty`.shl(12).and(1879048192)),
            `$$dirty`.shr(21).and(112).or(`$$dirty`.shr(21).and(14)).or(`$$dirty`.shr(9).and(7168)),
            119248,
        )
    }
}
