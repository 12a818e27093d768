/*
 * Models one linescore column read from short JSON keys, where every field may be absent and
 * defaults to null, and classifies it through its row-type code.
 */
package com.selterex.domain.model.stats

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinescoreColumn(
    @SerialName("l") val label: String? = null,
    @SerialName("v") val values: HomeAwayStrings? = null,
    /** "l" for label rows, "s" for bold rows. */
    @SerialName("rt") val rowType: String? = null,
) {
    /**
     * Recomputed on each read, so a null or unrecognized rowType makes both flags false.
     */
    val isBold: Boolean get() = rowType == ROW_TYPE_BOLD
    val isLabel: Boolean get() = rowType == ROW_TYPE_LABEL

    companion object {
        private const val ROW_TYPE_LABEL = "l"
        private const val ROW_TYPE_BOLD = "s"
    }
}
