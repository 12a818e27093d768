/*
 * Singleton three-argument item body for a lazy list. When the changed flags and the composer's
 * C() check do not allow skipping, it hands w_2.c a modifier made by t0_2.g from k_2.c and 12f.
 */
package com.selterex.app.compose.component

import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.lazy.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.k_2
import i1.*
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal object BottomSheetSpacerLambda12 : Lambda<Unit>(3), (d_2, j_2, Int) -> Unit {

    override fun invoke(
        scope: d_2,
        composer: j_2,
        changed: Int
    ) {
        // Nothing changed and the composer may skip this group
        if (changed and 81 == 16 && (composer as o_2).C()) {
            composer.V()
        } else {
            // Apart from this 12f value, the body is the same as BottomSheetSpacerLambda8, which
            // passes 8f.
            w_2.c(
                t0_2.g(k_2.c, 12f),
                composer,
                6
            )
        }
    }
}
