package ad

/** Minified name of kotlin.jvm.functions.Function3, used raw. */
typealias f_2 = Function3<Any?, Any?, Any?, Any?>
