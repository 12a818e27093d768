/*
 * Repeats a TableHeaderTopDivider call from its captured flags, modifier and withTopLine once it
 * is given a composer.
 */
package com.selterex.app.compose.component.table

import ad.e_2

import androidx.compose.runtime.j_2
import androidx.compose.ui.n_2

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.w_2

class TableHeaderTopDivider2(private val changedFlags: Int, private val defaultFlags: Int, private val modifier: n_2,private val withTopLine: Boolean) : Lambda<Any?>(2), e_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // This callee takes its two flag values first and the composer third, which is a different
        // order from the other wrappers here.
        TableHeaderTopDivider(w_2.X(changedFlags or 1), defaultFlags, composer as j_2, modifier, withTopLine)
        return Unit
    }
}
