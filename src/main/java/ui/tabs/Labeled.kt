/*
 * A single-property contract for tab models that carry their own title.
 */
package ui.tabs

/**
 * A tab's content that carries the tab's title.
 */
interface Labeled {
    val label: String
}
