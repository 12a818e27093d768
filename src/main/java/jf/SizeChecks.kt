/*
 * Rejects negative sizes and returns valid ones unchanged; requireValid(-1, "size") throws
 * IllegalArgumentException with "size cannot be negative but was: -1".
 */
package jf

/** Dagger's check of a map builder's expected size (DaggerCollections.checkNonnegative). */
object SizeChecks {
    @JvmStatic
    fun requireValid(value: Int, name: String): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}
