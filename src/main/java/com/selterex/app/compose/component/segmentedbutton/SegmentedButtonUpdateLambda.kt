/*
 * Captures SegmentedButton's modifier, state, callback, flags and optional colour so
 * SegmentedButton can be called again with identical inputs. The changed value passed to invoke is
 * ignored. changedFlags always has its lowest bit set before going through w_2.X, and defaultFlags
 * is forwarded untouched.
 */
package com.selterex.app.compose.component.segmentedbutton

import androidx.compose.runtime.j_2
import androidx.compose.ui.graphics.q_2
import androidx.compose.ui.n_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class SegmentedButtonUpdateLambda(
    private val modifier: n_2,
    private val state: SegmentedButtonOption,
    private val onItemSelection: (Int) -> Unit,
    private val inTopBar: Boolean,
    private val color: q_2?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        SegmentedButton(
            modifier,
            state,
            onItemSelection,
            inTopBar,
            color,
            composer,
            w_2.X(changedFlags or 1),
            defaultFlags
        )
    }
}
