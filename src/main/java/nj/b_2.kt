package nj

import android.content.Context
import android.view.textclassifier.TextClassification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The click actions of a text context menu (R8 merged these lambdas under this name), by [kind]:
 * 12 runs the item [a]'s action with the menu session [b]; 13 starts the classification [b]'s primary
 * intent from context [a].
 */
class b_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            12 -> (a as p0.d_2).d(b as p0.g_2)
            13 -> {
                val classification = b as TextClassification
                val intent = classification.intent
                if (intent != null) (a as Context).startActivity(intent) else classification.onClickListener?.onClick(null)
            }
        }
    }
}

/** A suspending menu action launched in [scope] (the cut, copy and paste items). */
fun b_2(scope: CoroutineScope, action: suspend () -> Unit): () -> Unit = {
    scope.launch { action() }
}
