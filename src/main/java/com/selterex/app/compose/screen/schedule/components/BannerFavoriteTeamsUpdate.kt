/*
 * Stores the arguments of one BannerFavoriteTeams call. Each time this two-argument function is
 * invoked, it replays that call with the composer supplied at that moment.
 */
package com.selterex.app.compose.screen.schedule.components

import callbacks.AlarmTapHandler
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.w_2

internal class BannerFavoriteTeamsUpdate(
    private val modifier: Modifier,
    private val innerModifier: Modifier,
    private val includeSpacer: Boolean,
    private val onTap: AlarmTapHandler,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The saved changed value gets bit 0 set before it goes to X, so 4 becomes 5.
        BannerFavoriteTeams(modifier, innerModifier, includeSpacer, onTap, composer, w_2.X(changed or 1))
    }
}
