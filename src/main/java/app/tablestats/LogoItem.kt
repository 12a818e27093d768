/*
 * A section label item that shows a logo resource, with optional prepended text and a content
 * description.
 */
package app.tablestats

data class LogoItem(
    val logoRes: Int,
    val prepend: String?,
    val contentDescription: String,
): SectionItem {
    override fun toString(): String =
        "Logo(logoRes=$logoRes, prepend=$prepend, contentDescription=$contentDescription)"
}
