package g0

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** LazyListScope's item/items with their defaults (its DefaultImpls under this name). */
object k {
    /** item(key, contentType, content): mask bit 1 drops [key], bit 2 [contentType]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun l(scope: LazyListScope, key: Any?, contentType: Any?, content: Any, mask: Int) =
        scope.item(
            if (mask and 1 != 0) null else key,
            if (mask and 2 != 0) null else contentType,
            content as @Composable LazyItemScope.() -> Unit,
        )

    /** items(count, key, itemContent), the content type left out. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun m(scope: LazyListScope, count: Int, key: Any?, itemContent: Any) =
        scope.items(
            count,
            key as ((Int) -> Any)?,
            itemContent = itemContent as @Composable LazyItemScope.(Int) -> Unit,
        )
}

/** item(key, contentType, content). */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.k(key: Any?, contentType: Any?, content: Any) =
    item(key, contentType, content as @Composable LazyItemScope.() -> Unit)

/** stickyHeader(key, contentType, content). */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("UNCHECKED_CAST")
fun LazyListScope.n(key: Any?, contentType: Any?, content: Any) =
    stickyHeader(key, contentType, content as @Composable LazyItemScope.() -> Unit)
