package kp

/** Minified name of javax.inject.Provider, as the Kotlin holders of lazily built bindings name it. */
typealias a = javax.inject.Provider<*>
