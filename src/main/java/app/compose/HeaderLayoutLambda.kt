/*
 * Draws a team header from one TeamState through a single Function3 whose kind selects the body.
 * Kind 0 is the outer layout: it hands the header to y0_2.d with a nested kind-1 instance over the
 * same state as content, then lays out scrollable tabs from the state's tabs and pagerState. Kind
 * 1 emits a row with an optional logo, an optional team name and an optional caption, each drawn
 * only when its field is present.
 */
package app.compose

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.glance.appwidget.protobuf.y0_2
import e0.a1
import f3_2
import app.functions2.r_2
import image.ImageKt
import app.schedule.items.TeamState
import jg.t1_2
import p3.k
import scoreboard.TeamNameKt
import tabs.TabsKt

class HeaderLayoutLambda(
    @JvmField val headerState: TeamState,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p2 as r_2
                val changed = p3 as Int
                // The body runs only when composer.O returns true. Its second argument is false
                // just when the 0x11 bits of changed equal 16: changed = 16 gives false, while
                // changed = 17 gives true.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val state = headerState
                    // The nested kind-1 lambda is wrapped by q1.e_2.e under the fixed key
                    // -1522884224 before y0_2.d receives it as content.
                    y0_2.d(state.header, false, q1.e_2.e(-1522884224, composer, HeaderLayoutLambda(state, 1)), composer, 384)
                    val tabs = state.tabs
                    val pagerState = state.pagerState
                    val containerColor = b2.r_2.i
                    val colorOverride = state.teamColor
                    // The indicator uses teamColor's a when a team color is set and falls back to
                    // defaultColor when teamColor is null.
                    val indicatorColor = if (colorOverride != null) colorOverride.a else state.defaultColor
                    val textColor = b2.r_2.e
                    // textColor is passed twice, once through b2.r_2.b with 0.6f and once as
                    // given, with b2.r_2.i as the container color.
                    TabsKt.ScrollableTabs(tabs, pagerState, 0.0f, 0L, false, containerColor, indicatorColor,
                            b2.r_2.b(0.6f, textColor), textColor, composer, 113442816, 28)
                } else {
                    composer.R()
                }
                Unit
            }
            else -> {
                val composer = p2 as r_2
                val baseModifier = androidx.compose.ui.Modifier
                val rowModifier = androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.c(baseModifier, 1.0f))
                val padding = 12f
                val paddedModifier = androidx.compose.foundation.layout.a.m(rowModifier, padding, 0.0f, padding, 6f, 2)
                val alignment = u1.c_2.C
                // Inlined Row: logo, team name and caption.
                val measurePolicy = a1.a(e0.l_2.a, alignment, composer, 48)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = u1.a.c(composer, paddedModifier)
                val factory = t2.i_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                i1.b_2.z(composer, measurePolicy, t2.i_2.f)
                i1.b_2.z(composer, locals, t2.i_2.e)
                val setKeyHash = t2.i_2.i
                // The key-hash setter runs when composer.S is true or when composer.L returns
                // something other than keyHash, so an unchanged hash is not written again.
                if (composer.S || composer.L() != keyHash) {
                    unnamed.o_2.r(keyHash, composer, keyHash, setKeyHash)
                }
                i1.b_2.z(composer, materialized, t2.i_2.c)
                val state = headerState
                val logo = state.logoRes
                // Each optional child brackets its work between composer.Y with a branch-specific
                // key and composer.q(false). The null branch opens and closes with nothing in
                // between, and its key differs by one from the present branch's key.
                if (logo == null) {
                    composer.Y(-1129866495)
                    composer.q(false)
                } else {
                    composer.Y(-1129866494)
                    val logoId = logo.toInt()
                    val logoModifier = androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.a.m(baseModifier,
                            0.0f, 0.0f, 8f, 0.0f, 11), 50f)
                    ImageKt.AppImage(v2.a.g(logoId, composer), "", logoModifier, null, null, 0.0f, composer, 432)
                    composer.q(false)
                }
                val teamName = state.teamName
                if (teamName == null) {
                    composer.Y(-1129478902)
                    composer.q(false)
                } else {
                    composer.Y(-1129478901)
                    val offsetModifier = androidx.compose.foundation.layout.a.g(baseModifier, 0.0f, -2f, 1)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true makes the name take the row width that is left after
                    // the logo.
                    val weightedModifier = offsetModifier.k(LayoutWeightElement(1.0f, true))
                    val label = state.label
                    val secondaryLabel = state.secondaryLabel
                    val nameColor = b2.r_2.e
                    TeamNameKt.TeamNameText(teamName, weightedModifier, false, t1_2.S(20), t1_2.S(15), label, secondaryLabel, false,
                            nameColor, 0L, null, composer, 100690944, 1668)
                    composer.q(false)
                }
                val caption = state.caption
                // The caption is shown only when it is non-null and jq.n_2.w0(caption) is false.
                // Otherwise only key -1133267938 is opened.
                if (caption != null && !jq.n_2.w0(caption)) {
                    composer.Y(-1128877346)
                    val captionText = state.caption
                    val fontWeight = i3.j_2.d
                    val fontSize = t1_2.S(13)
                    val lineHeight = t1_2.S(17)
                    f1.f3_2.b(captionText, baseModifier, b2.r_2.e, fontSize, null, fontWeight, null, 0L, null, k(6), lineHeight, 0,
                            false, 0, 0, null, composer, 1597872, 48, 258984)
                } else {
                    composer.Y(-1133267938)
                }
                // This q(false) closes whichever Y call ran just above, and q(true) then pairs
                // with the c0 call that started the row.
                composer.q(false)
                composer.q(true)
                Unit
            }
        }
    }
}
