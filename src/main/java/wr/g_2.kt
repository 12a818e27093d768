package wr

/** The main thread, captured once (lifecycle's main-thread check, under its minified name). */
object g_2 {
    @JvmField
    var b: Thread? = null
}
