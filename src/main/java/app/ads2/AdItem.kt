/*
 * A list entry for one inline ad slot, keyed by its index.
 */
package app.ads2

data class AdItem(val index: Int, override val key: String = "ad-${index}") : Keyed {
    override fun toString(): String = "Ad(index=$index, key=$key)"
}
