/*
 * A ScrollTarget holding one OffsetDp, compared by value as a data class.
 */
package app.settings2

import app.scoreboard.model.OffsetDp

data class Game(val offset: OffsetDp) : ScrollTarget
