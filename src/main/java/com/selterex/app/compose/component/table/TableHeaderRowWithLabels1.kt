/*
 * Fills a row scope with a section title cell and then one cell for each entry of titles, each
 * built with s0_2.c(k_2.c, 1.0f, true). The composer is first asked about the row scope. Nothing
 * is drawn on this pass when the flags masked with 0x5b equal 18 and the composer allows skipping.
 */
package com.selterex.app.compose.component.table

import ad.f_2

import androidx.compose.foundation.layout.r0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.k_2

import kotlin.jvm.internal.Lambda


class TableHeaderRowWithLabels1(
    private val sectionTitle: String,
    private val dirty: Int,
    private val titles: jd.b_2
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
        if ((changed and 0xe) == 0) {
            modifiedChanged = changed or (if ((composer as o_2).f(rowScope)) 4 else 2)
        }
        // Skip recomposition when nothing relevant changed
        if ((modifiedChanged and 0x5b) == 18 && (composer as o_2).C()) {
            composer.V()
        } else {
            p_2.a
            val rowScopeInstance = rowScope as s0_2
            // Only the section title gets text align 5, dirty and 0x70, and a final 8. Each title
            // cell gets align 0, flags 0 and 12.
            TableHeaderText(rowScopeInstance.c(k_2.c, 1.0f, true), sectionTitle, 5, null, composer, dirty and 0x70, 8)
            // titles is cast to Iterable<String> and drawn in iteration order. If the collection
            // is empty, only the section title cell remains.
            for (next in titles as Iterable<String>) {
                TableHeaderText(rowScopeInstance.c(k_2.c, 1.0f, true), next, 0, null, composer, 0, 12)
            }
            p_2.a
        }
        return Unit
    }
}
