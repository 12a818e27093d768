/*
 * Draws a team's name as the content of an AnimatedVisibility block placed in a Column. invoke
 * reads density and theme colours from the Composer. It derives a minimum height and a line limit
 * from accommodateLargeNames and centres the text horizontally, adding padding when the team has
 * no detail. The name, with an optional bold rank prefix, is handed to AnnotatedText. The
 * file-level suppression is what lets the class reference the internal ColumnScopeInstance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selterex.app.compose.screen.game.header

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.t0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selterex.app.compose.component.text.AnnotatedText
import com.selterex.app.compose.theme.LocalThemeColors
import com.selterex.app.model.TeamInfo

class GameHeaderTeamAnimation1 /* : (AnimatedVisibilityScope, Composer, Int) -> Unit */
constructor(
    @JvmField private val accommodateLargeNames: Boolean,
    @JvmField private val info: TeamInfo,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    // Receiver of the enclosing Column content; the instance is internal to foundation-layout.
    @JvmField
    private val thisColumn: ColumnScope = ColumnScopeInstance

    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        val primaryFontSize = 13.5.sp
        // The minimum height is one line of primaryFontSize in dp, doubled for large names. At
        // font scale 1, 13.5sp gives 13.5dp, or 27dp when doubled, so the slot reserves room for
        // the two lines allowed below.
        val minAnimatedHeight = when (accommodateLargeNames) {
            true -> with(p2.consume(LocalDensity)) { primaryFontSize.toDp() } * 2
            else -> with(p2.consume(LocalDensity)) { primaryFontSize.toDp() }
        }
        // align is a ColumnScope member, so this part of the chain is built inside
        // with(thisColumn).
        val textModifier = t0_2.f(
            with(thisColumn) {
                Modifier
                    .heightIn(min = minAnimatedHeight)
                    .align(alignment = Alignment.CenterHorizontally)
            }.then(
                when (info.detail) {
                    // Without a detail line, 2dp of bottom padding goes under the name; with a
                    // detail, no padding is added.
                    null -> Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 2.dp,
                    )
                    else -> Modifier
                }
            )
        )
        val teamName = buildAnnotatedString {
            // A non-null rank becomes a bold prefix with a trailing space; for example, rank 4
            // gives a bold "4 " before the name.
            info.rank?.toInt()?.let {
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("$it ")
                }
            }
            append(info.name)
        }
        AnnotatedText(
            textModifier,
            teamName,
            TextAlign.Center,
            primaryFontSize,
            null,
            p2.consume(LocalThemeColors).textColors.primary,
            when (accommodateLargeNames) {
                // The line limit follows the same flag as the minimum height: two lines for large
                // names, one otherwise.
                true -> 2
                else -> 1
            },
            p2,
            3072,
            16,
        )
    }
}
