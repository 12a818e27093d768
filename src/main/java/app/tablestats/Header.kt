/*
 * Holds one table header's key, labels, nullable column items and optional top header.
 */
package app.tablestats

import kotlinx.collections.immutable.ImmutableList
import app.collections.RowList

data class Header(
    val key: String,
    val labels: RowList<String>,
    val items: ImmutableList<String?>,
    val topHeader: String?,
)
