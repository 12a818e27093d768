/*
 * Maps the player screen's states onto the names the screen reads, and derives the header's height
 * and colour.
 */
package app.ads.layout

import androidx.compose.ui.graphics.Color

/**
 * The names the player screen (PlayerProfileScreen.kt) reads the view model's states under: the player
 * ([PlayerState]) is its Content, the message before it ([TaskState]) its Failure.
 */
typealias Content = PlayerState

/**
 * Failure carries only the message's string resource, which is read through error.
 */
typealias Failure = TaskState

/** The message's text resource. */
val TaskState.error: Int get() = message

/** The header is taller when it carries the player's header stats line. */
val PlayerState.isTall: Boolean get() = info.headerStats != null

/** The header is drawn in the screen's colour (seasonId holds it as ARGB). */
val PlayerState.headerColor: Color get() = Color(seasonId)

/**
 * PlayerInfo is an alias of HeaderInfo, so the header comes back unchanged.
 */
val PlayerState.headerInfo: HeaderInfo get() = info

/** The tabs: the stat categories, then the bio. */
val PlayerState.tabs get() = screenStats
