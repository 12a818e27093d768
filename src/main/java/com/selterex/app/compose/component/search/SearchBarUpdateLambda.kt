/*
 * Has the same shape as SearchBarRestartLambda. It captures SearchBar's arguments and flags and
 * calls SearchBar again with them, ignoring the changed value it receives.
 */
package com.selterex.app.compose.component.search

import search.ui.SearchState
import androidx.compose.runtime.j_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class SearchBarUpdateLambda(
    private val state: SearchState,
    private val backgroundColor: Long,
    private val onSearch: (String) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    /**
     * The lowest bit is forced on through changedFlags or 1 before w_2.X. defaultFlags passes
     * through as captured.
     */
    override fun invoke(composer: j_2, changed: Int) {
        SearchBar(
            state,
            backgroundColor,
            onSearch,
            composer,
            w_2.X(changedFlags or 1),
            defaultFlags
        )
    }
}
