/*
 * Groups unrelated static helpers: value comparison, channel creation, football down-and-distance
 * and ball-spot labels, team links, opening links and the store's subscription page, a game's
 * shareable link, and building a Rect from packed float pairs. In b, a mask with bit 1 set ignores
 * capacity and builds a rendezvous channel.
 */
package com.moloco.sdk.internal.publisher

import com.selterex.app.navigation.Route
import com.selterex.app.navigation.deepLinkUri
import com.selterex.domain.model.game.Game
import kotlinx.coroutines.channels.Channel

/** Minified holder of library helpers: compareValues and the Channel factory. */
object d0_2 {
    /** compareValues(a, b): nulls first. */
    @JvmStatic
    fun <T : Comparable<*>> m(a: T?, b: T?): Int = compareValues(a, b)

    /** Channel(capacity); the mask marks a defaulted capacity (1). */
    @JvmStatic
    fun <E> b(capacity: Int, mask: Int, onUndeliveredElement: ((E) -> Unit)?): Channel<E> =
        Channel(if (mask and 1 != 0) Channel.RENDEZVOUS else capacity, onUndeliveredElement = onUndeliveredElement)

    /**
     * The down and distance of a football drive ("1st & 10"; the readable name of this holder in
     * the widget is DownDistanceFormatter.format); null before the first down is known.
     */
    @JvmStatic
    fun q(down: Int?, yardsToGo: Int?): String? {
        // A down outside 1..4 or a missing distance gives null, so the else branch below only ever
        // sees down 4.
        if (down == null || down !in 1..4 || yardsToGo == null) return null
        val ordinal = when (down) { 1 -> "1st"; 2 -> "2nd"; 3 -> "3rd"; else -> "${down}th" }
        // Down 3 with 7 to go gives "3rd & 7", and down 5 gives null.
        return "$ordinal & $yardsToGo"
    }

    /**
     * The ball's spot under the down and distance (DownDistanceFormatter.redZone in the widget):
     * "Red Zone" inside the opponent's 20, else the yard line; null when the spot is unknown.
     */
    @JvmStatic
    fun F(status: com.selterex.domain.model.game.LiveStatusFootball): String? = when {
        // The red-zone flag wins over a known yard line. A null or false flag with yardLineNumber
        // 35 gives "Ball on 35".
        status.inRedzone == true -> "Red Zone"
        status.yardLineNumber != null -> "Ball on ${status.yardLineNumber}"
        else -> null
    }

    /**
     * The team's ticket link on the team header (TicketState). No link for a team stands in the
     * tree (the team model carries none, nothing builds one), so the link is empty.
     */
    @JvmStatic
    fun L(team: com.selterex.domain.model.team.Team): String = ""

    /** The team's apparel link on the team header (ApparelState); empty for the same reason as L. */
    @JvmStatic
    fun z(team: com.selterex.domain.model.team.Team): String = ""

    /** Opens a link (the settings' terms, privacy and other-app links) in the browser. */
    @JvmStatic
    fun Q(activity: android.app.Activity, url: String) {
        // If no app can handle the link, the platform throws ActivityNotFoundException, which this
        // method does not catch.
        activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    }

    /** Opens the store's subscription management, on the subscription bought when one is known. */
    @JvmStatic
    fun P(activity: android.app.Activity, productId: String?) {
        // The product id and the package name fill the subscription-specific URL; without an id,
        // the general subscription page is opened.
        val url = if (productId != null) {
            activity.getString(com.scores.schedule.stats.football.nfl.R.string.url_play_store_subscription_sku, productId, activity.packageName)
        } else {
            activity.getString(com.scores.schedule.stats.football.nfl.R.string.url_play_store_subscription_no_sku)
        }
        Q(activity, url)
    }

    /** The link a shared game carries: the web link of its game screen. */
    @JvmStatic
    fun K(game: Game): String = Route.Screen.Game(game.id).deepLinkUri.toString()

    /** Rect(offset, size): both packed, x/width float bits high, y/height low. */
    @JvmStatic
    fun d(offset: Long, size: Long): androidx.compose.ui.geometry.Rect {
        // The high 32 bits hold x and the low 32 bits hold y, stored as float bits. An offset of
        // (10, 20) with a size of (30, 40) gives Rect(10, 20, 40, 60).
        val left = Float.fromBits((offset shr 32).toInt())
        val top = Float.fromBits(offset.toInt())
        return androidx.compose.ui.geometry.Rect(
            left, top, left + Float.fromBits((size shr 32).toInt()), top + Float.fromBits(size.toInt()),
        )
    }
}
