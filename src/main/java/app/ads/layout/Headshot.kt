/*
 * Holds an image address together with its pixel width and height.
 */
package app.ads.layout

data class Headshot(
    val url: String,
    val width: Int,
    val height: Int
)
