package header

import app.scoreboard.model.OffsetDp
import app.settings2.TipAction

/** Where a tip points: the tip and the spot on screen (the game header's team logo) its bubble is anchored to. */
data class TipAnchor(val tip: TipAction, val offset: OffsetDp)
