/*
 * A zero-argument callback that calls onSearch with an empty string each time it is invoked.
 */
package com.selterex.app.compose.component.search

import kotlin.jvm.internal.Lambda

internal class SearchBarClearAction(
    private val onSearch: (String) -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onSearch("")
    }
}
