/*
 * Holds SearchBar's arguments and flag values so SearchBar can be called again with the same
 * inputs. The invoke ignores its own changed argument.
 */
package com.selterex.app.compose.component.search

import search.ui.SearchState
import androidx.compose.runtime.j_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class SearchBarRestartLambda(
    private val state: SearchState,
    private val backgroundColor: Long,
    private val onSearch: (String) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    /**
     * changedFlags or 1 always sets the lowest bit before w_2.X is applied, and defaultFlags is
     * passed on unchanged.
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
