/*
 * Binds a tab index to a click callback as a no-argument action.
 */
package com.selterex.app.compose.component.tabs

internal fun TabClickAction(index: Int, onClick: (Int) -> Unit): () -> Unit = { onClick(index) }
