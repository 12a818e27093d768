package m0

import androidx.compose.foundation.text.appendInlineContent

/** Minified holder of InlineTextContentKt. */
object n0_2 {
    /** builder.appendInlineContent(id): a placeholder for the inline content under [id]. */
    @JvmStatic
    fun l(builder: e3.d_2, id: String) = builder.builder.appendInlineContent(id)
}
