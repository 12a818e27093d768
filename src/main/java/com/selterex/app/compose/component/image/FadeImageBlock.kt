/*
 * Stores the URL, modifier, content description, content scale and both flag words for a FadeImage
 * call, and repeats that call when invoked with a composer.
 */
package com.selterex.app.compose.component.image

import functions.SuspendFunction2
import androidx.compose.runtime.j_2
import androidx.compose.ui.layout.g_2
import androidx.compose.ui.n_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class FadeImageBlock(
    private val url: String,
    private val modifier: n_2,
    private val contentDescription: String,
    private val contentScale: g_2,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), SuspendFunction2 {

    /**
     * The first argument may be null. The second must be a Number, so a boxed Int or Long both
     * pass, but anything else throws.
     */
    override fun invoke(p1: Any?, p2: Any?) = invoke(
        composer = p1 as j_2?,
        changed = (p2 as Number).toInt()
    )

    operator fun invoke(composer: j_2?, changed: Int) {
        // contentScale and defaultFlags pass as stored; only changedFlags is altered, gaining bit
        // 0 before w_2.X.
        FadeImage(
            url = url,
            modifier = modifier,
            contentDescription = contentDescription,
            contentScale = contentScale,
            composer = composer,
            changed = w_2.X(changedFlags or 0x1),
            defaultFlags = defaultFlags
        )
    }

}
