package dr

/**
 * kotlinx.serialization's @SerialName under its minified name, as Java classes carry it (a marker).
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class f_2(val value: String)
