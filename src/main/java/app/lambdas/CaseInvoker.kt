/*
 * Kinds 0 and 1 both run kind 2 on the same owner and give false when the owner is null. Kind 2
 * reports whether the selection's text equals the text its layout result was built from.
 */
package app.lambdas

import androidx.compose.ui.text.TextLayoutResult

class CaseInvoker(val owner: TextSelection?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> owner?.let { CaseInvoker(it, 2).invoke() as Boolean } ?: false
        1 -> owner?.let { CaseInvoker(it, 2).invoke() as Boolean } ?: false
        else -> {
            val selection = owner!!
            val text = selection.text
            val layoutText = (selection.selector.value as TextLayoutResult?)?.layoutInput?.text
            text == layoutText
        }
    }
}
