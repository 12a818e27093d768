/*
 * Captures a LazyColumnScrollListener call (modifier, scroll callback, list state and list
 * content) so that invoking it with a Composer repeats the call. The same LazyListState object and
 * lambdas are passed each time. invoke's Int argument is unused; the stored flags are OR-ed with 1
 * and passed through updateChangedFlags, and default goes through as given.
 */
package com.selterex.app.compose.screen.game

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class LazyColumnScrollListenerContent1 /* : (Composer, Int) -> Unit */
constructor(
    @JvmField private val modifier: Modifier,
    @JvmField private val onScroll: (Int) -> Unit,
    @JvmField private val lazyListState: LazyListState,
    @JvmField private val content: LazyListScope.() -> Unit,
    @JvmField private val changed: Int,
    @JvmField private val default: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        LazyColumnScrollListener(
            modifier,
            onScroll,
            lazyListState,
            content,
            p1,
            updateChangedFlags(changed or 0b1),
            default,
        )
    }
}
