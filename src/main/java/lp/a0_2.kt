package lp

/** Minified name of kotlin.Unit: `a` is its instance. */
object a0_2 {
    @JvmField
    val a: Unit = Unit
}
