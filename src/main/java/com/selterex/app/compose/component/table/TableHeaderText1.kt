/*
 * Stores the modifier, text, alignment code and optional font weight of a TableHeaderText call so
 * that invoking it with a composer repeats the call.
 */
package com.selterex.app.compose.component.table

import ad.e_2

import androidx.compose.runtime.j_2
import androidx.compose.ui.n_2

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.w_2

class TableHeaderText1(private val modifier: n_2, private val text: String, private val textAlign: Int, private val fontWeight: androidx.compose.ui.text.font.n_2?, private val changedFlags: Int, private val defaultFlags: Int) : Lambda<Any?>(2), e_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // A null fontWeight is passed on as is. changedFlags gets bit 1 set, and defaultFlags is
        // untouched.
        TableHeaderText(modifier, text, textAlign, fontWeight, composer as j_2, w_2.X(changedFlags or 1), defaultFlags)
        return Unit
    }
}
