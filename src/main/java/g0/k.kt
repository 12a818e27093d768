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
            asContent(content),
        )

    /** items(count, key, itemContent), the content type left out. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun m(scope: LazyListScope, count: Int, key: Any?, itemContent: Any) =
        scope.items(
            count,
            key as ((Int) -> Any)?,
            itemContent = asContent(itemContent),
        )
}

/** item(key, contentType, content). */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.k(key: Any?, contentType: Any?, content: Any) =
    item(key, contentType, asContent(content))

/** stickyHeader(key, contentType, content). */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("UNCHECKED_CAST")
fun LazyListScope.n(key: Any?, contentType: Any?, content: Any) =
    stickyHeader(key, contentType, asContent(content))

/**
 * [content] as the composable lambda type the call takes: a plain (erased) cast, as the compiled code has. A cast to
 * a function type checks the arity, and the Compose runtime's lambda object (`q1.d_2`) reports that of its first
 * interface (two), so the checked cast would refuse it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> asContent(content: Any): T = content as T
