/*
 * Lets lazy-list item and sticky-header builders take a ComposableLambda: each registers the entry
 * under the given key and content type, then invokes the lambda with the item scope, the current
 * composer and changed flags 0.
 */
package com.selterex.app.compose.screen.game.scores

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/*
 * The list builders of this folder and of penalties/ hand a row's content as the composable lambda object (the compiled form:
 * scope, composer, changed flags); these take it and compose it in the item's scope.
 */

@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.stickyHeader(key: Any?, contentType: Any?, content: ComposableLambda) =
    stickyHeader(key, contentType) { content.invoke(this, currentComposer, 0) }

/**
 * The same as stickyHeader, except the entry is a plain item that scrolls away with the list.
 */
internal fun LazyListScope.item(key: Any?, contentType: Any?, content: ComposableLambda) =
    item(key, contentType) { content.invoke(this, currentComposer, 0) }
