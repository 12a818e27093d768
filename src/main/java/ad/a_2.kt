package ad

/** Minified name of kotlin.jvm.functions.Function0, used raw. */
typealias a_2 = Function0<Any?>
