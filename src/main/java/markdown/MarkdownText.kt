/*
 * Turns a parsed markdown tree into styled AnnotatedString text by recursing over its nodes.
 * appendMarkdown styles a node by its type, and appendChildren visits that node's children one
 * level deeper. Leaf nodes contribute their source text, cut from the string by the node's
 * offsets, so the same text must accompany the tree throughout.
 */
package markdown

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode

/**
 * Appends the markdown parsed into [node] from [text] as styled text: emphasis in italics, strong in bold, code spans
 * in a monospace font, inline links as tappable underlined text; the markers themselves are left out and paragraphs
 * are separated by a blank line. [depth] is the node's depth in the tree (0 for the file).
 */
fun AnnotatedString.Builder.appendMarkdown(text: String, node: ASTNode, depth: Int) {
    when (node.type) {
        MarkdownElementTypes.EMPH -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { appendChildren(text, node, depth) }
        MarkdownElementTypes.STRONG -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { appendChildren(text, node, depth) }
        MarkdownElementTypes.CODE_SPAN -> withStyle(SpanStyle(fontFamily = FontFamily.Monospace)) {
            // The span's source text is taken with its backticks trimmed, so `x` appends x; its
            // children are never visited.
            append(node.getTextInNode(text).toString().trim('`'))
        }
        MarkdownElementTypes.INLINE_LINK -> {
            val label = node.children.firstOrNull { it.type == MarkdownElementTypes.LINK_TEXT }
            val url = node.children.firstOrNull { it.type == MarkdownElementTypes.LINK_DESTINATION }
                ?.getTextInNode(text)?.toString()
            // A link missing its text or its destination is appended as raw markdown, brackets
            // included.
            if (label == null || url == null) {
                append(node.getTextInNode(text).toString())
            } else {
                withLink(LinkAnnotation.Url(url)) {
                    // Only the label's children are appended, so the destination never shows. The
                    // url is the destination exactly as written.
                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) { appendChildren(text, label, depth + 1) }
                }
            }
        }
        MarkdownElementTypes.PARAGRAPH -> {
            // A blank line goes before every paragraph except when the builder is still empty, so
            // text appended earlier counts as well.
            if (length > 0) append("\n\n")
            appendChildren(text, node, depth)
        }
        // Delimiters of emphasis, strong, code and links are markup, not text.
        MarkdownTokenTypes.EMPH, MarkdownTokenTypes.BACKTICK, MarkdownTokenTypes.LBRACKET, MarkdownTokenTypes.RBRACKET -> Unit
        // Line ends directly under the file node fall between blocks, where paragraphs already add
        // a blank line; any other line end becomes a newline.
        MarkdownTokenTypes.EOL -> if (node.parent?.type != MarkdownElementTypes.MARKDOWN_FILE) append("\n")
        else -> if (node.children.isEmpty()) append(node.getTextInNode(text).toString()) else appendChildren(text, node, depth)
    }
}

private fun AnnotatedString.Builder.appendChildren(text: String, node: ASTNode, depth: Int) {
    node.children.forEach { appendMarkdown(text, it, depth + 1) }
}
