/*
 * Runs a text job on a background Executor during composition. The Executor comes from
 * executorLocal, and the job runs only when the text length qualifies under shouldUseParallel. A
 * Runnable is built from the text, style, layout direction, density, list and font resolver, kept
 * in the composer's remembered slot, and handed to the executor. Without an executor, or with a
 * length out of range, nothing runs.
 */
package app.lambdas

import android.os.Build
import app.defaults.DefaultLambda
import androidx.compose.runtime.Composer
import app.functions2.ComposerCompanion
import androidx.compose.runtime.CompositionLocal
import app.text.FontResolver
import app.ui.platform.PlatformLocals
import app.ui.screens.AnnotatedText
import app.ui.screens.CacheStore
import app.unit.Direction
import app.unit.DisplayDensity
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

object ExecutorHelper {
    @JvmStatic
    fun runOnExecutor(
        text: AnnotatedText,
        style: CacheStore,
        fontResolver: FontResolver,
        list: List<*>,
        composer: Composer,
        flags: Int
    ) {
        val executor = composer.consume(executorLocal) as Executor?
        if (executor != null && shouldUseParallel(text.text.length)) {
            composer.startReplaceGroup(-518708178)
            val direction = composer.consume(PlatformLocals.layoutDirection) as Direction
            val density = composer.consume(PlatformLocals.density) as DisplayDensity
            try {
                // Bits of flags say whether an argument is already known to have changed. For
                // style, composer.changed is asked when (flags and 0x70) xor 0x30 exceeds 32, and
                // (flags and 0x30) == 32 counts as changed without asking. For example, flags 0
                // gives 48 and asks, while flags 0x20 gives 16 and counts as changed. text uses
                // bits 0x0e and 6 the same way. `or` does not short-circuit, so every check runs
                // on each pass.
                val z1 = ((flags and 0x70 xor 0x30) > 32 && composer.changed(style) || (flags and 0x30) == 32) or
                    composer.changedInt(direction.ordinal) or
                    composer.changedInstance(list) or
                    ((flags and 0xe xor 6) > 4 && composer.changed(text) || (flags and 6) == 4) or
                    composer.changed(density) or
                    composer.changedInstance(fontResolver)
                // The remembered Runnable is replaced only when an input changed or the slot still
                // holds ComposerCompanion.empty.
                var o = composer.rememberedValue()
                if (z1 || o === ComposerCompanion.empty) {
                    o = com.vungle.ads.internal.ui.c_2(style, direction, list, text, density, fontResolver, 1)
                    composer.updateRememberedValue(o)
                }
                // A RejectedExecutionException from execute is swallowed, so composer.end still
                // closes the group.
                executor.execute(o as Runnable)
            } catch (ignored: RejectedExecutionException) {}
            composer.end(false)
        } else {
            // Each branch opens and closes a replace group under its own key, so both paths leave
            // the groups balanced.
            composer.startReplaceGroup(-517807721)
            composer.end(false)
        }
    }

    @JvmField
    val executorLocal = CompositionLocal(DefaultLambda(9))

    /**
     * Null until the first qualifying check, then holds whether at least four processors were
     * reported.
     */
    @JvmField
    var hasManyCores: Boolean? = null

    // Requires API 28+, a text length in [8, 1000) and at least four cores; the core check is cached.
    @JvmStatic
    fun shouldUseParallel(i: Int): Boolean =
        Build.VERSION.SDK_INT >= 28 && i >= 8 && i < 1000 && (hasManyCores
            ?: (Runtime.getRuntime().availableProcessors() >= 4).also { hasManyCores = it })
}
