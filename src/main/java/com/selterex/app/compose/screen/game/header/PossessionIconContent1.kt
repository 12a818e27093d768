/*
 * Re-invokes PossessionIcon with the stored hasPossession value, using the stored flags OR-ed with
 * 1 in place of invoke's unused Int.
 */
package com.selterex.app.compose.screen.game.header

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class PossessionIconContent1 /* : (Composer, Int) -> Unit */
constructor(
    @JvmField private val hasPossession: Boolean,
    @JvmField private val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        PossessionIcon(hasPossession, p1, updateChangedFlags(changed or 0b1))
    }
}
