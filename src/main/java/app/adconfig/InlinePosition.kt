/*
 * Builds the inline ad position from its initial and repeat values, and gives null when either one
 * is missing.
 */
package app.adconfig

import ads2.InlineAdPosition
import com.selterex.domain.model.ads.AdInlinePosition

/**
 * The configured inline ad position; null unless both the first position and the repeat are set.
 */
fun AdInlinePosition.toInlinePosition(): InlineAdPosition? {
    val initial = initial ?: return null
    val repeat = repeat ?: return null
    return InlineAdPosition(initial, repeat)
}
