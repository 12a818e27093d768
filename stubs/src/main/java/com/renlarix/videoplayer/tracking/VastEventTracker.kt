// Stand-in for the Renlarix ad SDK's VAST event tracker (the SDK is not served): fills [MACRO]s in tracking URLs.
package com.renlarix.videoplayer.tracking

class VastEventTracker(private val macros: Map<String, () -> String> = emptyMap()) {
    /** Replaces each known [NAME] in [url] with its value; unknown macros stay as they are. */
    fun simpleParseMacro(url: String): String =
        macros.entries.fold(url) { text, (name, value) -> text.replace("[$name]", value()) }
}
