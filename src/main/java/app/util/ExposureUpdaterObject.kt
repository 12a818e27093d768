package app.util

/** Helpers the settings store calls under this name. */
object ExposureUpdater {
    /** Team ids stored as strings, back to ids; entries that are not numbers are left out. */
    @JvmStatic
    fun mapSet(values: Set<String>): Set<Int> = values.mapNotNullTo(LinkedHashSet()) { it.toIntOrNull() }
}
