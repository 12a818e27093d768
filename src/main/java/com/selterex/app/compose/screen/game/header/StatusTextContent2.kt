/*
 * Repeats the AnnotatedString form of StatusText, which is chosen because the stored text is an
 * AnnotatedString rather than a String. The modifier and the possibly null font weight go along
 * with it. invoke's Int is ignored, the stored flags are OR-ed with 1 through updateChangedFlags,
 * and default is forwarded unchanged.
 */
package com.selterex.app.compose.screen.game.header

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight

class StatusTextContent2 /* : (Composer, Int) -> Unit */
constructor(
    @JvmField private val annotatedString: AnnotatedString,
    @JvmField private val modifier: Modifier,
    @JvmField private val fontWeight: FontWeight?,
    @JvmField private val changed: Int,
    @JvmField private val default: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        StatusText(
            annotatedString,
            modifier,
            fontWeight,
            p1,
            updateChangedFlags(changed or 0b1),
            default,
        )
    }
}
