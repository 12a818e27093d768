package ad

/** Minified name of kotlin.jvm.functions.Function2, used raw. */
typealias e_2 = Function2<Any?, Any?, Any?>
