/*
 * Keeps a TableHeaderBox call's modifier, content lambda and flags so that calling it with a
 * composer repeats that call.
 */
package com.selterex.app.compose.component.table

import ad.e_2
import ad.f_2

import androidx.compose.runtime.j_2
import androidx.compose.ui.n_2

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.w_2

class TableHeaderBox1(private val modifier: n_2, private val content: f_2, private val changedFlags: Int, private val defaultFlags: Int) : Lambda<Any?>(2), e_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The first argument must be a j_2, or the cast throws. Only changedFlags is altered, by
        // ORing in 1.
        TableHeaderBox(modifier, content, composer as j_2, w_2.X(changedFlags or 1), defaultFlags)
        return Unit
    }
}
