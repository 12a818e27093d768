package functions

/** The other generation's name for a three-argument function used raw (a scope, the composer, the changed flags). */
typealias SuspendFunction3 = Function3<Any?, Any?, Any?, Unit>
