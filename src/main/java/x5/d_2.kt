package x5

import androidx.lifecycle.compose.LocalLifecycleOwner

/** Minified holder of lifecycle-runtime-compose's LocalLifecycleOwner (`a`). */
object d_2 {
    @JvmField
    val a = LocalLifecycleOwner
}
