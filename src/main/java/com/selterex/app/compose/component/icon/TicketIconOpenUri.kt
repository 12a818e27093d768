/*
 * Runs the tap callback, then opens the stored ticket URL through UriUtils with the given handler.
 */
package com.selterex.app.compose.component.icon

import functions.ZeroArgFunction
import com.selterex.app.compose.component.UriUtils
import kotlin.jvm.internal.Lambda

internal class TicketIconOpenUri(
    private val onTicketTap: ZeroArgFunction,
    private val uriHandler: UriUtils,
    private val ticketUrl: String
) : Lambda<Unit>(0), ZeroArgFunction {

    override fun invoke() {
        // The order matters: if onTicketTap throws, the URL is not opened.
        onTicketTap()
        UriUtils.openUri(
            handler = uriHandler,
            url = ticketUrl
        )
    }

}
