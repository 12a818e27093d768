/*
 * Holds a lazily built zone-offset formatter; the pattern is parsed once, on first access to
 * offset's value.
 */
package am

import java.time.format.DateTimeFormatter

/**
 * Shared date formatters, each built on first use (the R8-merged holder: `ProviderFactory` case 4 builds the same
 * "ZZ" zone offset pattern, e.g. "+0530").
 */
object DateFormatters {
    @JvmField
    val offset: Lazy<DateTimeFormatter> = lazy { DateTimeFormatter.ofPattern("ZZ") }
}
