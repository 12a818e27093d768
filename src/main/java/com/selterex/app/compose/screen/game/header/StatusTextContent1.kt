/*
 * Repeats the plain-String form of StatusText with the stored text, modifier and optional font
 * weight. A null fontWeight is stored and passed on as null. invoke's Int argument is unused; the
 * stored flags, OR-ed with 1, and the stored default are forwarded.
 */
package com.selterex.app.compose.screen.game.header

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

class StatusTextContent1 /* : (Composer, Int) -> Unit */
constructor(
    @JvmField private val text: String,
    @JvmField private val modifier: Modifier,
    @JvmField private val fontWeight: FontWeight?,
    @JvmField private val changed: Int,
    @JvmField private val default: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        StatusText(
            text,
            modifier,
            fontWeight,
            p1,
            updateChangedFlags(changed or 0b1),
            default,
        )
    }
}
