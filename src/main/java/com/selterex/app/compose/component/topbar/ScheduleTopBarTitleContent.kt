/*
 * Renders each AnnotatedString the scope hands it as a title. It wraps t0_2.e(k_2.c, 1.0f) with
 * matching enter and exit transitions, then calls y_2.c with AppColors.titleColor, FontWeight.e
 * and other fixed style values. As an object it captures nothing, so every title it shows is
 * styled alike.
 */
package com.selterex.app.compose.component.topbar

import androidx.compose.animation.core.d0_2
import androidx.compose.animation.f_2
import androidx.compose.animation.g_2
import androidx.compose.animation.r_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.k_2
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.google.android.play.core.appupdate.b_2
import com.selterex.app.compose.theme.AppColors
import kotlin.jvm.internal.Lambda

internal object ScheduleTopBarTitleContent : Lambda<Unit>(4), (f_2, AnnotatedString, Composer, Int) -> Unit {
    override fun invoke(scope: f_2, text: AnnotatedString, composer: Composer, changed: Int) {
        val modifier = t0_2.e(k_2.c, 1.0f)
        // Enter and exit are built from identical d0_2.y arguments, so both directions behave
        // alike.
        val enter = r_2.e(d0_2.y(500, 0, null, 6), 2)
        val exit = r_2.f(d0_2.y(500, 0, null, 6), 2)
        val m = (scope as g_2).a(modifier, enter, exit, "animateEnterExit")
        // Line height and font size both come from b_2.Y(18), computed in two separate calls.
        val lineHeight = b_2.Y(18)
        // The first flag takes bits 4 to 6 of changed, shifts them down by three and merges them
        // with 200064. For changed = 16 that gives 2, and 2 or 200064 = 200066.
        y_2.c(
            text,
            m,
            AppColors.titleColor,
            b_2.Y(18),
            null,
            FontWeight.e,
            null,
            0L,
            null,
            androidx.compose.ui.text.style.k_2(3),
            lineHeight,
            0,
            false,
            2,
            0,
            null,
            null,
            null,
            composer,
            changed.shr(3).and(14).or(200064),
            3078,
            252368,
        )
    }
}
