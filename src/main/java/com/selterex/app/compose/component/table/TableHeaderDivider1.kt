/*
 * Repeats a TableHeaderDivider call from its captured modifier and flags whenever it is invoked
 * with a composer. The second argument is ignored.
 */
package com.selterex.app.compose.component.table

import ad.e_2

import androidx.compose.runtime.j_2
import androidx.compose.ui.n_2

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.w_2

class TableHeaderDivider1(private val modifier: n_2, private val changedFlags: Int, private val defaultFlags: Int) : Lambda<Any?>(2), e_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // defaultFlags is handed on as stored, while changedFlags gets bit 1 set before w_2.X.
        TableHeaderDivider(modifier, composer as j_2, w_2.X(changedFlags or 1), defaultFlags)
        return Unit
    }
}
