package g6

import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log

/** Minified media3 Log and Assertions, as the callers use them. */
object k {
    @JvmStatic fun l(tag: String, message: String, throwable: Throwable?) = Log.e(tag, message, throwable)
    @JvmStatic fun w(tag: String, message: String) = Log.w(tag, message)
    @JvmStatic fun c(expression: Boolean) = Assertions.checkArgument(expression)
    @JvmStatic fun g(expression: Boolean) = Assertions.checkState(expression)
    @JvmStatic fun <T> i(reference: T?, message: String): T = Assertions.checkNotNull(reference, message)
}
