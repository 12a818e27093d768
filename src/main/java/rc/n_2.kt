package rc

/** Minified name of kotlin.Unit: `a` is its instance. */
object n_2 {
    @JvmField
    val a: Unit = Unit
}
