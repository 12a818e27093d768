/*
 * Value holder for a JavaScript resource: optional framework and content, plus a browser-optional
 * flag.
 */
package ad.companion

data class JavascriptResource(
    val apiFramework: String?,
    val browserOptional: Boolean,
    val value: String?
)
