package t2

/** Minified name of kotlin.jvm.functions.Function0 (the node constructor). */
typealias a0_2 = Function0<Any?>
