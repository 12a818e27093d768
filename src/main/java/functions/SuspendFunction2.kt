package functions

/**
 * The other generation's name for a two-argument function used raw (its restart and content lambdas
 * implement `invoke(p1: Any?, p2: Any?)`: the composer and the changed flags).
 */
typealias SuspendFunction2 = Function2<Any?, Any?, Unit>
