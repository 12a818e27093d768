/*
 * Re-runs TableComparisonHeader with the three captured labels and a composer. It passes
 * changedFlags ORed with 1 through w_2.X and ignores the second invoke argument.
 */
package com.selterex.app.compose.component.table

import ad.e_2

import androidx.compose.runtime.j_2

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.w_2


class TableComparisonHeader2(private val label: String, private val startColumnLabel: String, private val endColumnLabel: String, private val changedFlags: Int) : Lambda<Any?>(2), e_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        TableComparisonHeader(label, startColumnLabel, endColumnLabel, composer as j_2, w_2.X(changedFlags or 1))
        return Unit
    }
}
