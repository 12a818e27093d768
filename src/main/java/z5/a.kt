package z5

import androidx.lifecycle.viewmodel.CreationExtras

/** Minified holder of lifecycle-viewmodel's CreationExtras: [b] is CreationExtras.Empty. */
object a {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
