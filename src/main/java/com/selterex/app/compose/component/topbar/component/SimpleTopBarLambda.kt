/*
 * Captures SimpleTopBar's arguments and repeats that call with them whenever it is invoked with a
 * composer.
 */
package com.selterex.app.compose.component.topbar.component

import androidx.compose.runtime.j_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

class SimpleTopBarLambda(
    private val navigationIcon: Function2<j_2, Int, Unit>,
    private val title: String,
    private val refreshing: Boolean,
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // The changed argument is not used; the stored flags get bit 0 forced on, so 4 becomes 5,
        // before w_2.X sees them.
        SimpleTopBar(navigationIcon, title, refreshing, composer, w_2.X(changedFlags or 1))
    }
}
