/*
 * Builds dialog properties from a defaults mask and keeps only the two flags the callers set.
 */
package u3

import androidx.compose.ui.window.DialogProperties

/** Minified name of compose-ui's DialogProperties. */
typealias q_2 = DialogProperties

/**
 * DialogProperties through its defaults constructor: [defaults] is the mask of the parameters left
 * at their defaults; the callers leave the first three (dismissOnBackPress, dismissOnClickOutside,
 * securePolicy: mask 7) and pass usePlatformDefaultWidth and decorFitsSystemWindows.
 */
fun q_2(defaults: Int, usePlatformDefaultWidth: Boolean, decorFitsSystemWindows: Boolean): q_2 {
    // Any mask other than 7 throws, because the three parameters that are not passed here must
    // stay at their defaults.
    require(defaults == 7) { "u3.q_2: defaults mask $defaults" }
    return DialogProperties(usePlatformDefaultWidth = usePlatformDefaultWidth, decorFitsSystemWindows = decorFitsSystemWindows)
}
