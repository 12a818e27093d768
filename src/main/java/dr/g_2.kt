package dr

/**
 * kotlinx.serialization's @Serializable under its minified name, as Java classes carry it (a marker:
 * no compiler plugin reads Java).
 */
@Target(AnnotationTarget.CLASS)
annotation class g_2
