/*
 * Draws one comparison header inside a row scope: a weighted label cell, then two cells built with
 * t0_2.o(k_2.c, 70f). Each of those cells is followed by a w_2.c element. Before drawing, the
 * composer is asked about the row scope, and the whole body is skipped when the masked flags show
 * nothing changed and the composer allows it.
 */
package com.selterex.app.compose.component.table

import ad.f_2

import androidx.compose.foundation.layout.r0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.k_2

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.w_2


class TableComparisonHeader1(
    private val label: String,
    private val dirty: Int,
    private val startColumnLabel: String,
    private val endColumnLabel: String
) : Lambda<Any?>(3), f_2 {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?
    ): Any? {
        val rowScope = scope as r0_2
        val composer = composerArg as j_2
        val changed = (changedArg as Number).toInt()
        var modifiedChanged = changed
        // This check runs only when bits 0xe of changed are clear. It then ORs in 4 if
        // composer.f(rowScope) is true, or 2 otherwise.
        if ((changed and 0xe) == 0) {
            modifiedChanged = changed or (if ((composer as o_2).f(rowScope)) 4 else 2)
        }
        // Skip recomposition when nothing relevant changed
        if ((modifiedChanged and 0x5b) == 18 && (composer as o_2).C()) {
            // Example: a changed value of 16 with bits 0xe clear becomes 18 when f returns false.
            // That value survives the 0x5b mask as 18, so this branch runs if C() is also true.
            composer.V()
        } else {
            p_2.a
            // dirty shl 3 and 0x70 moves dirty bits 1–3 into bits 4–6; for example, dirty 2 gives
            // 16. The label cell also gets text align 5 and a final 8.
            TableHeaderText(
                androidx.compose.foundation.layout.a_2.m((rowScope as s0_2).c(k_2.c, 1.0f, true), 0.0f, 0.0f, 6f, 0.0f, 11),
                label, 5, null, composer, dirty shl 3 and 0x70, 8
            )
            // The start label uses dirty and 0x70 unshifted, ORed with 6. The end label below
            // shifts dirty right by 3, so that bits 7–9 land in bits 4–6.
            TableHeaderText((t0_2.o((k_2.c), 70f)), startColumnLabel, 0, null, composer, dirty and 0x70 or 6, 12)
            w_2.c((t0_2.o((k_2.c), 10f)), composer, 6)
            TableHeaderText((t0_2.o((k_2.c), 70f)), endColumnLabel, 0, null, composer, dirty shr 3 and 0x70 or 6, 12)
            w_2.c((t0_2.o((k_2.c), 10f)), composer, 6)
        }
        return Unit
    }
}
