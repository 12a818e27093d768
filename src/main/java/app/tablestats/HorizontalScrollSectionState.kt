/*
 * Holds the key, header, rows and the headshot and logo flags of one horizontally scrolling
 * section.
 */
package app.tablestats

import kotlinx.collections.immutable.ImmutableList

data class HorizontalScrollSectionState(
    val key: String,
    val header: Header,
    val rows: ImmutableList<Row>,
    val showHeadshots: Boolean,
    val showLogos: Boolean,
)
