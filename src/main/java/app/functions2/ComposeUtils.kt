@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.functions2

/** The Compose runtime's restart-lambda helper under the name the decompiled Java restart lambdas call. */
object ComposeUtils {
    /** updateChangedFlags: a restart pass turns the caller's "same" bits into "static"/"different" as Compose does. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
