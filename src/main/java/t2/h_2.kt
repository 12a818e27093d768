package t2

/** Minified name of kotlin.jvm.functions.Function2 (the node setters). */
typealias h_2 = Function2<Any?, Any?, Unit>
