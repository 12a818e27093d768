/*
 * Draws 24dp gradient strips over the left and right ends of a horizontally scrolled box, each
 * shown only while content lies scrolled past on its side. HorizontalFadedEdges draws the content
 * first and then two FadeEdge calls in the same BoxScope, so the strips paint on top of it. Each
 * FadeEdge reads the shared ScrollState when it composes to decide whether to draw, and takes its
 * colour from the sheet background in ThemeLocals.
 */
package com.selterex.app.compose.component.stats

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selterex.app.compose.component.orDefault
import com.selterex.app.compose.component.restartable
import com.selterex.app.compose.component.restartableSkipping
import com.selterex.app.compose.theme.ThemeLocals

/*
 * The faded edges of a horizontally scrolled table (the other generation's stats tables), in the
 * compiled form their restart lambdas call. No file held their bodies: an edge fades the content
 * into the sheet's background on the side where more columns lie scrolled away, and is hidden at
 * that end of the scroll (as FadeEdgeHide reads the state: left at 0, right at the maximum).
 */

/** One edge, at the start ([leftSide]) or end of the box it sits in. */
fun FadeEdge(scope: BoxScope, modifier: Modifier?, horizontalScrollState: ScrollState, leftSide: Boolean, composer: Composer, changed: Int, default: Int) =
    composer.restartableSkipping(
        -1565224343, arrayOf(modifier, horizontalScrollState, leftSide), changed,
        FadeEdge2(scope, modifier.orDefault(default, 1), horizontalScrollState, leftSide, changed, default),
        FadeEdge1(scope, modifier.orDefault(default, 1), horizontalScrollState, leftSide, changed, default),
    ) {
        // The scroll value runs from 0 to maxValue. With maxValue 300, value 0 hides the left
        // strip, 300 hides the right, and 120 shows both. When the content fits, maxValue is 0 and
        // both strips are hidden.
        val hidden = if (leftSide) horizontalScrollState.value == 0 else horizontalScrollState.value == horizontalScrollState.maxValue
        if (!hidden) {
            val background = ThemeLocals.colors.current.sheet.background
            // The first stop is the opaque background and the second is the same colour fully
            // transparent. The list is reversed for the right edge, so the opaque end always sits
            // at the box's outer side.
            val colors = listOf(background, background.copy(alpha = 0f))
            with(scope) {
                Box(
                    modifier.orDefault(default, 1)
                        .align(if (leftSide) Alignment.CenterStart else Alignment.CenterEnd)
                        .fillMaxHeight()
                        .width(24.dp)
                        .background(Brush.horizontalGradient(if (leftSide) colors else colors.reversed()))
                )
            }
        }
    }

/** The scrolled [content] with both edges over it. */
@Suppress("UNCHECKED_CAST")
fun HorizontalFadedEdges(modifier: Modifier?, horizontalScrollState: ScrollState, content: Function2<*, *, *>, composer: Composer, changed: Int, default: Int) =
    composer.restartable(-1083375531, HorizontalFadedEdges2(modifier.orDefault(default, 1), horizontalScrollState, content as ad.e_2, changed, default)) {
        Box(modifier.orDefault(default, 1)) {
            (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
            // A null modifier with default mask 1 leaves each strip's modifier at its default.
            // Calling these after content puts the strips above it.
            FadeEdge(this, null, horizontalScrollState, true, currentComposer, 0, 1)
            FadeEdge(this, null, horizontalScrollState, false, currentComposer, 0, 1)
        }
    }
