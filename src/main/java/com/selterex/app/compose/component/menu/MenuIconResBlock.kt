/*
 * Repeats MenuIcon for a drawable resource id held as an Int, passing changedFlags with bit 0
 * forced on through w_2.X; the changed argument is not used.
 */
package com.selterex.app.compose.component.menu

import functions.SuspendFunction2
import androidx.compose.runtime.j_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class MenuIconResBlock(
    private val drawableRes: Int,
    private val changedFlags: Int
) : Lambda<Unit>(2), SuspendFunction2 {

    override fun invoke(p1: Any?, p2: Any?) = invoke(
        composer = p1 as j_2?,
        changed = (p2 as Number).toInt()
    )

    operator fun invoke(composer: j_2?, changed: Int) {
        MenuIcon(
            drawableRes = drawableRes,
            composer = composer,
            changed = w_2.X(changedFlags or 0x1)
        )
    }

}
