/*
 * Adapts a tap handler into a no-argument callback that always passes false to it.
 */
package com.selterex.app.compose.screen.schedule.components

import callbacks.AlarmTapHandler
import kotlin.jvm.internal.Lambda

internal class BannerFavoriteTeamsTapFalse(private val onTap: AlarmTapHandler) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() { onTap(false) }
}
