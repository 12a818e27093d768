package q1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** Minified holder of the composable-lambda factories (androidx.compose.runtime.internal.ComposableLambdaKt). */
object e_2 {
    /** rememberComposableLambda(key, tracked = true, block) with the composer passed explicitly. */
    @JvmStatic
    fun e(key: Int, composer: Composer, block: Any): ComposableLambda = composableLambda(composer, key, true, block)

    /** composableLambda(composer, key, tracked = true, block). */
    @JvmStatic
    fun b(key: Int, composer: Composer, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
