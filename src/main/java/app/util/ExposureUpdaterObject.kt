package app.util

/** Helpers the settings store calls under this name. */
object ExposureUpdater {
    /** Team ids stored as strings, back to ids; entries that are not numbers are left out. */
    @JvmStatic
    fun mapSet(values: Set<String>): Set<Int> = values.mapNotNullTo(LinkedHashSet()) { it.toIntOrNull() }

    /** Team ids as the settings store keeps them, as strings (IdSetSyncLambda's writes; mapSet reads them back). */
    @JvmStatic
    fun toCsv(ids: Set<Int>): Set<String> = ids.mapTo(LinkedHashSet()) { it.toString() }
}
