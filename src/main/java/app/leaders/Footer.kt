/*
 * A view-more link row; LeaderListContent hands it to viewMoreLink along with rowAction.
 */
package app.leaders

import androidx.compose.runtime.Immutable

@Immutable
data class Footer(
    override val key: String,
    val linkText: String,
    val tabIndex: Int,
    val sectionIndex: Int,
) : Keyed
