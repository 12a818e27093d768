/*
 * Turns a PlateInfo into list-item content: one tk.PlayLineRow each for pitcher, batter and
 * on-deck player, leaving out any that is null. Only kind 28 is accepted.
 */
package a0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.bradevan.PlateInfo

/**
 * The plays list's plate row (DispatchingLambda case 21, `a0.e0_2(28, item, onPlayerTap)`): the pitcher, the batter
 * and who is on deck; a tap on the pitcher's or the batter's line hands that player's link to [onTap].
 */
fun e0_2(kind: Int, item: PlateInfo, onTap: (Any?) -> Unit): @Composable LazyItemScope.() -> Unit = {
    require(kind == 28) { "kind $kind" }
    item.pitcher?.let { pitcher ->
        val link = pitcher.playerLink
        // Jersey 12 shows as "#12". With no playerLink the tap lambda is null, so the line gets no
        // handler.
        tk.PlayLineRow("P", pitcher.name, pitcher.jersey?.let { "#$it" }, null, false, link?.let { { onTap(it) } })
    }
    item.batter?.let { batter ->
        val link = batter.playerLink
        tk.PlayLineRow("AB", batter.name, batter.position, null, false, link?.let { { onTap(it) } })
    }
    item.onDeck?.let { onDeck -> tk.PlayLineRow("OD", onDeck.name, onDeck.position, null, false) }
}
