/*
 * Ticket icon buttons that take an explicit composer, which must be non-null or the !! throws.
 * TicketIconBase does the work: an IconButton that calls onTicketTap and then opens ticketUrl
 * through the URI handler, tinted for the top bar or for content. TicketIcon places it in content
 * with a defaults-resolved modifier. TicketIconTopBar wraps it in a slot function handed to
 * TopBarIconContainer.
 */
package com.selterex.app.compose.component.icon

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.component.orDefault
import com.selterex.app.compose.component.restartable
import com.selterex.app.compose.component.topbar.component.TopBarIconContainer
import com.selterex.app.compose.theme.ThemeLocals

/*
 * The other generation's ticket icon, in the compiled form its restart lambdas call (explicit
 * composer, changed flags, default mask). No file held its body: the ticket drawable (the one the
 * program's matchup shows, described "Tickets"), tinted for the bar or for content; a tap calls
 * [onTicketTap] and opens the ticket link.
 */

/** The icon button: a tap reports itself, then opens [ticketUrl]. */
fun TicketIconBase(modifier: Modifier, inTopBar: Boolean, ticketUrl: String, onTicketTap: () -> Unit, composer: Composer?, changed: Int) =
    composer!!.restartable(-1429392160, TicketIconBaseBlock(modifier, inTopBar, ticketUrl, onTicketTap, changed)) {
        val uriHandler = LocalUriHandler.current
        val tints = ThemeLocals.colors.current.iconTints
        // onTicketTap runs before openUri, so the tap is reported even if opening the link then
        // throws.
        IconButton(onClick = { onTicketTap(); uriHandler.openUri(ticketUrl) }, modifier = modifier) {
            // inTopBar chooses between the theme's topBar and content tints.
            Icon(painterResource(R.drawable.toolbar_ticket), "Tickets", tint = if (inTopBar) tints.topBar else tints.content)
        }
    }

/** The icon in content (bit 1 of [defaultFlags]: the modifier left at its default). */
fun TicketIcon(modifier: Modifier?, ticketUrl: String, onTicketTap: () -> Unit, composer: Composer?, changed: Int, defaultFlags: Int) =
    composer!!.restartable(-1429392161, TicketIconBlock(modifier.orDefault(defaultFlags, 1), ticketUrl, onTicketTap, changed, defaultFlags)) {
        // Here the 1 bit of defaultFlags marks the modifier as defaulted, unlike EmptyText's 2
        // bit; for example, defaultFlags 1 discards the modifier passed in.
        TicketIconBase(modifier.orDefault(defaultFlags, 1), false, ticketUrl, onTicketTap, androidx.compose.runtime.currentComposer, 0)
    }

/** The icon as one of the bar's actions, in the bar's icon slot. */
fun TicketIconTopBar(ticketUrl: String, onTicketTap: () -> Unit, composer: Composer?, changed: Int) =
    composer!!.restartable(-1429392162, TicketIconTopBarBlock(ticketUrl, onTicketTap, changed)) {
        // An explicit Function3 object gives the container a slot it can call with its own
        // composer, and TicketIconBase receives that slot composer instead of the outer one.
        val icon = object : kotlin.jvm.functions.Function3<BoxScope, Composer, Int, Unit> {
            override fun invoke(scope: BoxScope, slotComposer: Composer, slotChanged: Int) =
                TicketIconBase(Modifier, true, ticketUrl, onTicketTap, slotComposer, 0)
        }
        TopBarIconContainer(icon, androidx.compose.runtime.currentComposer, 0)
    }
