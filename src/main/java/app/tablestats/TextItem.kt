package app.tablestats

/**
 * Plain text section item.
 */
data class TextItem(val text: String): SectionItem {
    /**
     * Prints as "Text(...)", the same label as PlainText.
     */
    override fun toString(): String = "Text(text=$text)"
}
