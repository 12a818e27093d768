/*
 * Lays out the team top bar body as one Row of up to three optional parts, from left to right: a
 * logo image, the team display and a subtitle. Each part is read from the captured TeamTopBarState
 * and is drawn only when its value is present, so a state with none of them gives an empty Row.
 * The p1 scope argument is not read.
 */
package com.selterex.app.compose.component.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.selterex.app.model.TeamDisplay
import uistate.TeamTopBarState

internal class TeamTopBarBodyContent(
    private val state: TeamTopBarState,
) : (androidx.compose.animation.m_2, Composer, Int) -> Unit {
    override fun invoke(p1: androidx.compose.animation.m_2, p2: Composer, p3: Int) {
        // The Row's modifier chains t0_2.e, t0_2.q and a_2.m with the values 12, 0, 12 and 6, and
        // its children share the j_2.a arrangement and c_2.q vertical alignment.
        Row(
            modifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.t0_2.q(
                    androidx.compose.foundation.layout.t0_2.e(Modifier, 1f),
                ),
                12f,
                0f,
                12f,
                6f,
                2,
            ),
            horizontalArrangement = androidx.compose.foundation.layout.j_2.a,
            verticalAlignment = retrofit2.c_2.q,
        ) {
            // A null logoResId leaves out the image; otherwise the resource is loaded through
            // z8.c1_2.y with the composer, and 50 is passed to t0_2.l for its modifier.
            state.logoResId?.let { logoResId ->
                Image(
                    z8.c1_2.y(logoResId, p2),
                    "",
                    androidx.compose.foundation.layout.t0_2.l(
                        androidx.compose.foundation.layout.a_2.m(Modifier, 0f, 0f, 8f, 0f, 11),
                        50f,
                    ),
                )
            }
            // The team is drawn only when non-null, labelled with state.teamLabel; weight(1f)
            // makes it take the width left over once the logo and subtitle are measured.
            state.team?.let { team ->
                TeamDisplay.Show(
                    team,
                    androidx.compose.foundation.layout.a_2.g(Modifier, 0f, -2f, 1).weight(1f),
                    false,
                    com.google.android.play.core.appupdate.b_2.Y(20),
                    com.google.android.play.core.appupdate.b_2.Y(15),
                    state.teamLabel,
                    false,
                    androidx.compose.ui.graphics.q_2.e,
                    0L,
                    null,
                    p2,
                    12610560,
                    836,
                )
            }
            // isNullOrBlank drops null, empty and whitespace-only subtitles, so a subtitle of
            // spaces draws nothing; a shown subtitle is end-aligned, with 13 and 17 passed through
            // b_2.Y as its font size and line height.
            if (!state.subtitle.isNullOrBlank()) {
                Text(
                    text = state.subtitle,
                    modifier = Modifier,
                    color = androidx.compose.ui.graphics.q_2.e,
                    fontSize = com.google.android.play.core.appupdate.b_2.Y(13),
                    fontWeight = androidx.compose.ui.text.font.n_2.e,
                    textAlign = TextAlign.End,
                    lineHeight = com.google.android.play.core.appupdate.b_2.Y(17),
                )
            }
        }
    }
}
