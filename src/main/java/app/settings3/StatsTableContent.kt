/*
 * Supplies three composable bodies, chosen by caseIndex. Case 0 is a labelled switch row. Case 1
 * is a widget card with a header, stat rows and a refresh-text footer. Every other value builds a
 * leaderboard header line with rank, player, an optional team column and a stat column. first,
 * second and secondBool hold different types in each case, so caseIndex must match what the
 * constructor stored. The card case neither reads the receiver nor checks changedArg before
 * drawing.
 */
package app.settings3

import app.compose.lambda.WidgetHeaderContent
import app.gamestats.WidgetRowContent
import com.scores.schedule.stats.football.nfl.R
import e0.d1_2
import jg.t1_2
import app.leaders.PlayerEntry
import app.widget.WidgetState
import app.roster.HeaderCell
import app.roster.rankWidth
import app.roster.statWidth
import app.roster.teamWidth

class StatsTableContent : bq.p_2 {
    @JvmField val caseIndex: Int
    @JvmField val first: Any?
    @JvmField val secondBool: Boolean
    @JvmField val second: Any?

    constructor(first: Any?, secondBool: Boolean, second: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.secondBool = secondBool
        this.second = second
    }

    /**
     * caseIndex is fixed at 1, and onClick is stored in second, where the card header reads it.
     */
    constructor(widget: WidgetState, onClick: Function0, secondBool: Boolean) {
        caseIndex = 1
        first = widget
        second = onClick
        this.secondBool = secondBool
    }

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val title = first as String
                val onToggle = second as bq.l_2
                val scope = receiver as d1_2
                val composer = composerArg as i1.r_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    SettingsLabel(0, 0, composer, title, d1_2.c(scope, androidx.compose.ui.Modifier, 1.0f))
                    // secondBool is the switch state and goes to wr.g_2.a together with onToggle.
                    wr.g_2.a(null, secondBool, onToggle, composer, 0, 1)
                } else {
                    composer.R()
                }
                return Unit
            }

            1 -> {
                val widget = first as WidgetState
                val onClick = second as Function0
                val composer = composerArg as i1.r_2
                // Colors come from the same local e5.j_2.e each time. Field c is used for the
                // header and footer backgrounds, g for the rows and u for the footer text.
                val modifier = e5.n_2.a
                val headerPadding = ob.a.N(modifier, 14f, 3)
                val localColors = e5.j_2.e
                val headerBackground = (composer.j(localColors) as l5.b_2).c
                uf.b_2.h(
                    v9.e0_2.C(v9.e0_2.K(headerPadding.d(e5.c_2(headerBackground)), 36f)), 1,
                    q1.e_2.e(2953372, composer, WidgetHeaderContent(15, onClick, widget)), composer, 3072, 2
                )
                val rowModifier: e5.p_2 = m5.n_2(s5.d_2.a)
                val rowBackground = (composer.j(localColors) as l5.b_2).g
                nf.a.b(
                    rowModifier.d(e5.c_2(rowBackground)), null,
                    q1.e_2.e(-1774198506, composer, WidgetRowContent(widget, secondBool)), composer, 384, 2
                )
                val footerPadding = ob.a.N(modifier, 16f, 2)
                val footerBackground = (composer.j(localColors) as l5.b_2).c
                val footerModifier = v9.e0_2.C(footerPadding.d(e5.c_2(footerBackground)))
                val text = widget.refreshText
                // The footer text is widget.refreshText at size 12. secondBool is used only by the
                // row content above.
                val fontSize = t1_2.S(12)
                val textColor = (composer.j(localColors) as l5.b_2).u
                com.moloco.sdk.internal.publisher.d0_2.g(
                    text, footerModifier,
                    r5.g_2(textColor, q3.o_2(fontSize), null, r5.c_2(3), 108), 0, composer, 0, 8
                )
                return Unit
            }

            else -> {
                // This branch runs for every caseIndex other than 0 and 1.
                val density = first as androidx.compose.ui.unit.Density
                val player = second as PlayerEntry
                val scope = receiver as d1_2
                val composer = composerArg as i1.r_2
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.f(scope)) 4 else 2
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // rankWidth goes through b_2.I with density, and statWidth goes through
                    // density.t. teamWidth is used without density.
                    val rankWidthDp = android.support.v4.media.session.b_2.I(rankWidth, density)
                    val modifier = androidx.compose.ui.Modifier
                    HeaderCell(
                        androidx.compose.foundation.layout.d_2.m(modifier, rankWidthDp),
                        v3.a.j(R.string.stats_label_rank, composer), 0, composer, 0, 4
                    )
                    HeaderCell(d1_2.c(scope, modifier, 1.0f), v3.a.j(R.string.stats_label_player, composer), 0, composer, 0, 4)
                    // The team column is added only when secondBool is true, so the line has 3 or
                    // 4 cells. Each branch passes its own constant to composer.Y, and both close
                    // with the single composer.q(false) below.
                    if (secondBool) {
                        composer.Y(619511497)
                        HeaderCell(
                            androidx.compose.foundation.layout.d_2.m(modifier, teamWidth),
                            v3.a.j(R.string.stats_label_team, composer), 0, composer, 6, 4
                        )
                    } else {
                        composer.Y(611450784)
                    }
                    composer.q(false)
                    HeaderCell(
                        androidx.compose.foundation.layout.d_2.m(modifier, density.t(statWidth)),
                        player.statLabel, 6, composer, 0, 0
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
