/*
 * Adapts the tracker's simpleParseMacro into a String-to-String function and returns its result
 * unchanged.
 */
package com.renlarix.videoplayer

import com.renlarix.videoplayer.tracking.VastEventTracker

class ParseMacroReference(
    private val tracker: VastEventTracker
) : (String) -> String {
    override operator fun invoke(p1: String): String {
        val s = tracker.simpleParseMacro(p1)
        return s
    }
}
