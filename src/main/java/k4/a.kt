package k4

/** Minified name of androidx.core.util.Consumer. */
typealias a<T> = androidx.core.util.Consumer<T>
