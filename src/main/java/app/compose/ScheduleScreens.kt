/*
 * Picks and draws the top bar for the current schedule screen. ScreenContent packs change flags
 * for its eight parameters into dirty, then chooses a bar by the runtime type of content. It
 * either calls TitleTopBar or TopBar directly or delegates to one of five screen functions,
 * repacking the flags for each. Each function opens with composer.a0 and its own key. At the end
 * it stores a lambda holding its arguments and the caller's changed in scope.d when composer.s()
 * returns a scope. BackScreen and AlarmScreen emit a layout node around their bar, and
 * FilterScreen sends its title through HeaderLambda kind 0.
 */
package app.compose

import ComposeOutlines
import TeamsNavigationIconLambda
import app.schedule.items.ContentState
import app.schedule.items.DetailTitleItem
import app.schedule.items.DraftItem
import app.schedule.items.GameState
import app.schedule.items.PlayerState
import app.schedule.items.ScheduleState
import app.schedule.items.StatLeadersState
import app.schedule.items.TeamListItem
import app.schedule.items.TeamState
import app.schedule.items.TitledItem
import app.ui.topbar.CenterBoxTopBar
import app.ui.topbar.TitleTopBar
import app.ui.topbar.TopBar
import com.scores.schedule.stats.football.nfl.R

object ScheduleScreens {

    /**
     * Wraps ContentLambda kind 0 so that HeaderLambda kind 0 can pass it as the animated title
     * content.
     */
    @JvmField
    val composableLambda = q1.d_2(false, 1632425913, ContentLambda(0))

    @JvmStatic
    fun ScreenContent(
        content: ContentState?,
        onMenuTap: () -> Unit,
        onBackTap: () -> Unit,
        onAlarmTap: Function2<*, *, *>,
        onDraftFilterTap: () -> Unit,
        onScheduleFilterTap: () -> Unit,
        onStatLeaderOptionSelection: (String) -> Unit,
        onSubDivisionOptionSelection: (String) -> Unit,
        composer: i1.r_2,
        changed: Int,
    ) {
        composer.a0(1852199378)
        // Each parameter has a three-bit slot starting at bit 1. The higher value (4, 32, 256,
        // ...) is set when composer.f or composer.h returns true, and the lower value (2, 16, 128,
        // ...) otherwise. The slots run in order: content, onMenuTap, onBackTap, onAlarmTap,
        // onDraftFilterTap, onScheduleFilterTap, onStatLeaderOptionSelection,
        // onSubDivisionOptionSelection.
        val dirty = changed or (if (composer.f(content)) 4 else 2) or (if (composer.h(onMenuTap)) 32 else 16) or
            (if (composer.h(onBackTap)) 256 else 128) or (if (composer.h(onAlarmTap)) 2048 else 1024) or
            (if (composer.h(onDraftFilterTap)) 16384 else 8192) or
            (if (composer.h(onScheduleFilterTap)) 131072 else 65536) or
            (if (composer.h(onStatLeaderOptionSelection)) 1048576 else 524288) or
            (if (composer.h(onSubDivisionOptionSelection)) 8388608 else 4194304)
        // 0x492493 keeps bit 0 and bits 1, 4, 7, 10, 13, 16, 19 and 22. The second argument is
        // false only when bit 0 is clear and all eight slot bits are set, as happens when every
        // slot took its lower value. When composer.O returns false, composer.R() runs instead of
        // the body.
        if (composer.O(dirty and 1, (0x492493 and dirty) != 4793490)) {
            // A null content draws nothing and returns early. It stores in scope.d a lambda whose
            // last argument is 0, instead of the 1 used at the end.
            if (content == null) {
                val scope = composer.s()
                if (scope != null) {
                    scope.d = ContentRecomposeLambda(
                        content, onMenuTap, onBackTap, onAlarmTap, onDraftFilterTap, onScheduleFilterTap,
                        onStatLeaderOptionSelection, onSubDivisionOptionSelection, changed, 0
                    )
                    return
                }
                return
            }
            // The type checks run in this order and the first match wins. Every branch brackets
            // its bar between composer.Y, with its own key, and composer.q(false).
            if (content is TitledItem) {
                composer.Y(1427258550)
                val navigationIcon = q1.e_2.e(680700510, composer, NavigationIconLambda(5, onMenuTap))
                // TitledItem takes its title from a string resource, and its centered and elevated
                // settings from content.
                TitleTopBar(
                    navigationIcon, v3.a.j(content.titleRes, composer), content.centered, content.elevated,
                    composer, 6
                )
                composer.q(false)
            } else if (content is DetailTitleItem) {
                composer.Y(1427631821)
                TitleTopBar(
                    q1.e_2.e(-1543081849, composer, NavigationIconLambda(6, onBackTap)), content.title, false, true,
                    composer, 6
                )
                composer.q(false)
            } else if (content is TeamListItem) {
                composer.Y(1847179514)
                // The team list gets the teams string and a navigation icon built from content
                // with both the back and menu callbacks.
                TitleTopBar(
                    q1.e_2.e(-1887997594, composer, TeamsNavigationIconLambda(content, onBackTap, onMenuTap)),
                    v3.a.j(R.string.teams, composer), false, true, composer, 3462
                )
                composer.q(false)
            } else if (content is DraftItem) {
                composer.Y(1428411595)
                // The draft bar shows the draft title with one action, a filter button wired to
                // onDraftFilterTap.
                TopBar(
                    q1.e_2.e(225971257, composer, NavigationIconLambda(7, onMenuTap)),
                    v3.a.j(R.string.draft, composer), true,
                    l2.c_2.O(q1.e_2.e(261060239, composer, DraftFilterActionLambda(0, onDraftFilterTap))),
                    0L, false, null, composer, 3462, 112
                )
                composer.q(false)
            } else if (content is ScheduleState) {
                composer.Y(1847206462)
                // The mask 0x7e keeps the content and onMenuTap slots, and onScheduleFilterTap's
                // slot moves from bits 16 to 18 down to bits 7 to 9. For example, 65536 shr 9 =
                // 128 and 131072 shr 9 = 256, both inside 0x380.
                FilterScreen(content, onMenuTap, onScheduleFilterTap, composer, (dirty and 0x7e) or (dirty shr 9 and 0x380))
                composer.q(false)
            } else if (content is PlayerState) {
                composer.Y(1847211981)
                // onBackTap's slot, 128 or 256 here, shifts right by 3 to 16 or 32. That lands it
                // in BackScreen's second slot (0x70).
                BackScreen(content, onBackTap, composer, (dirty and 0xe) or (dirty shr 3 and 0x70))
                composer.q(false)
            } else {
                val isTeam = content is TeamState
                val emptyValue = androidx.compose.runtime.Composer.Empty
                if (isTeam) {
                    composer.Y(1847215978)
                    // 2048 is the value set when composer.h(onAlarmTap) returned true, and then
                    // the wrapper is rebuilt. Otherwise the wrapper stored with j0 is read back
                    // from composer.L(), unless that value is Composer.Empty.
                    val alarmChanged = (dirty and 0x1c00) == 2048
                    var onTeamAlarmTap = composer.L()
                    if (alarmChanged || onTeamAlarmTap === emptyValue) {
                        onTeamAlarmTap = AlarmTapLambda(0, onAlarmTap)
                        composer.j0(onTeamAlarmTap)
                    }
                    DetailScreen(
                        content as TeamState, onBackTap, onTeamAlarmTap as (String) -> Unit, composer,
                        (dirty and 0xe) or (dirty shr 3 and 0x70)
                    )
                    composer.q(false)
                } else if (content is GameState) {
                    composer.Y(1847221866)
                    val alarmChanged = (dirty and 0x1c00) == 2048
                    var onGameAlarmTap = composer.L()
                    if (alarmChanged || onGameAlarmTap === emptyValue) {
                        // Game alarm taps use AlarmTapLambda with 1 rather than the team's 0,
                        // under the same rebuild rule.
                        onGameAlarmTap = AlarmTapLambda(1, onAlarmTap)
                        composer.j0(onGameAlarmTap)
                    }
                    AlarmScreen(
                        content, onBackTap, onGameAlarmTap as (String) -> Unit, composer,
                        (dirty and 0xe) or (dirty shr 3 and 0x70)
                    )
                    composer.q(false)
                } else {
                    // Any ContentState subtype not matched by an earlier branch reaches this
                    // throw.
                    if (content !is StatLeadersState) {
                        throw com.google.android.gms.measurement.internal.a.j(1847156493, composer, false)
                    }
                    composer.Y(1847228066)
                    // Shifting by 12 maps onStatLeaderOptionSelection from 524288 or 1048576 to
                    // 128 or 256 (inside 0x380). It maps onSubDivisionOptionSelection from 4194304
                    // or 8388608 to 1024 or 2048 (inside 0x1c00). These match StatLeaderScreen's
                    // third and fourth slots.
                    val shifted = dirty shr 12
                    StatLeaderScreen(
                        content, onMenuTap, onStatLeaderOptionSelection, onSubDivisionOptionSelection, composer,
                        (dirty and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00)
                    )
                    composer.q(false)
                }
            }
        } else {
            composer.R()
        }
        // Whether the body ran or was skipped, the scope lambda gets the caller's changed, not
        // dirty, along with content and every callback.
        val scope = composer.s() ?: return
        scope.d = ContentRecomposeLambda(
            content, onMenuTap, onBackTap, onAlarmTap, onDraftFilterTap, onScheduleFilterTap,
            onStatLeaderOptionSelection, onSubDivisionOptionSelection, changed, 1
        )
    }

    @JvmStatic
    fun StatLeaderScreen(
        state: StatLeadersState,
        onMenuTap: () -> Unit,
        onStatLeaderOptionSelection: (String) -> Unit,
        onSubDivisionOptionSelection: (String) -> Unit,
        composer: i1.r_2,
        changed: Int,
    ) {
        composer.a0(-557586923)
        var dirty = (if (composer.f(state)) 4 else 2) or changed or (if (composer.h(onMenuTap)) 32 else 16)
        // The two option callbacks are checked only when the caller left their slots at zero.
        // ScreenContent always fills those slots, so from there the passed flags are kept.
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(onStatLeaderOptionSelection)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(onSubDivisionOptionSelection)) 2048 else 1024)
        }
        // 0x493 keeps bit 0 and the low bit of each of the four slots. 1170 (0x492) is the pattern
        // with bit 0 clear and each of those four bits set.
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            // The subdivision options become the action row, while the stat leader options fill
            // the center box.
            CenterBoxTopBar(
                true, q1.e_2.e(-790550303, composer, NavigationIconLambda(3, onMenuTap)),
                l2.c_2.O(q1.e_2.e(278773625, composer, StatLeaderOptionsLambda(state, onSubDivisionOptionSelection, 0))),
                q1.e_2.e(1067108584, composer, StatLeaderOptionsLambda(state, onStatLeaderOptionSelection, 1)),
                composer, 3504
            )
        } else {
            composer.R()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = StatLeaderRecomposeLambda(
                state, onMenuTap, onStatLeaderOptionSelection, onSubDivisionOptionSelection, changed, 0
            )
        }
    }

    @JvmStatic
    fun FilterScreen(
        state: ScheduleState,
        onMenuTap: () -> Unit,
        onFilterTap: () -> Unit,
        composer: i1.r_2,
        changed: Int,
    ) {
        composer.a0(94961430)
        var dirty = (if (composer.f(state)) 4 else 2) or changed or (if (composer.h(onMenuTap)) 32 else 16)
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(onFilterTap)) 256 else 128)
        }
        // The same test applies to three slots: 0x93 is compared against 146 (0x92).
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            // A null title becomes an empty string, which HeaderLambda kind 0 then animates in the
            // center box.
            val title = state.title ?: ""
            CenterBoxTopBar(
                true, q1.e_2.e(-510429238, composer, NavigationIconLambda(2, onMenuTap)),
                l2.c_2.O(q1.e_2.e(1837496370, composer, a0.e0_2(2, state, onFilterTap))),
                q1.e_2.e(107609891, composer, HeaderLambda(title, 0)), composer, 3510
            )
        } else {
            composer.R()
        }
        val scope = composer.s()
        if (scope != null) {
            // TopBarRecomposeLambda gets 1 here, 0 from DetailScreen and 2 from AlarmScreen, each
            // with its own state type.
            scope.d = TopBarRecomposeLambda(changed, 1, state, onMenuTap, onFilterTap)
        }
    }

    @JvmStatic
    fun BackScreen(
        state: PlayerState,
        onBackTap: () -> Unit,
        composer: i1.r_2,
        changed: Int,
    ) {
        composer.a0(-281803240)
        var dirty = (if (composer.f(state)) 4 else 2) or changed
        // onBackTap is looked up only if the caller left bits 4 to 6 at zero.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(onBackTap)) 32 else 16)
        }
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            // The box is filled with state.backgroundColor under a rectangle shape, behind the
            // bar.
            val modifier = androidx.compose.foundation.a.b(
                androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier, 1.0f)),
                state.backgroundColor, androidx.compose.ui.graphics.RectangleShape
            )
            // Box layout node
            val measurePolicy = e0.p_2.d(u1.c_2.a, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = u1.a.c(composer, modifier)
            val constructor = t2.i_2.b
            // The node setup runs in this order. c0 opens the node, then k(constructor) runs when
            // composer.S is true, or m0 otherwise. Next the measure policy, locals and modifier
            // are written through the t2.i_2 setters, and q(true) closes the node after its child.
            composer.c0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            i1.b_2.z(composer, measurePolicy, t2.i_2.f)
            i1.b_2.z(composer, localMap, t2.i_2.e)
            val setKeyHash = t2.i_2.i
            // The composite key hash is written only when composer.S is true or the stored value
            // differs from keyHash.
            if (composer.S || composer.L() != keyHash) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            i1.b_2.z(composer, materialized, t2.i_2.c)
            // The back bar gets state.title, no actions and the b2.r_2.i color.
            TopBar(
                q1.e_2.e(497736865, composer, NavigationIconLambda(1, onBackTap)), state.title, false, null,
                b2.r_2.i, false, null, composer, 24966, 104
            )
            composer.q(true)
        } else {
            composer.R()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = BackTopBarRecomposeLambda(state, changed, 0, onBackTap)
        }
    }

    @JvmStatic
    fun DetailScreen(
        state: TeamState,
        onBackTap: () -> Unit,
        onAlarmTap: (String) -> Unit,
        composer: i1.r_2,
        changed: Int,
    ) {
        composer.a0(1165576794)
        val withState = changed or (if (composer.f(state)) 4 else 2)
        // onBackTap's slot is computed only when the caller left it at zero, but onAlarmTap's slot
        // is always computed.
        val dirty = (if ((changed and 0x30) == 0) withState or (if (composer.h(onBackTap)) 32 else 16) else withState) or
            (if (composer.h(onAlarmTap)) 256 else 128)
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            TopBar(
                q1.e_2.e(-440921111, composer, NavigationIconLambda(0, onBackTap)), null, true,
                l2.c_2.O(q1.e_2.e(1720407763, composer, a0.e0_2(1, state, onAlarmTap))),
                0L, false, null, composer, 3510, 112
            )
        } else {
            composer.R()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = TopBarRecomposeLambda(changed, 0, state, onBackTap, onAlarmTap)
        }
    }

    @JvmStatic
    fun AlarmScreen(
        state: GameState,
        onBackTap: () -> Unit,
        onAlarmTap: (String) -> Unit,
        composer: i1.r_2,
        changed: Int,
    ) {
        composer.a0(1865845039)
        val withState = changed or (if (composer.f(state)) 4 else 2)
        val dirty = (if ((changed and 0x30) == 0) withState or (if (composer.h(onBackTap)) 32 else 16) else withState) or
            (if (composer.h(onAlarmTap)) 256 else 128)
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            val modifier = androidx.compose.foundation.a.b(
                androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier, 1.0f)),
                state.backgroundColor, androidx.compose.ui.graphics.RectangleShape
            )
            // Column layout node
            val measurePolicy = e0.t_2.a(e0.l_2.b, u1.c_2.E, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = u1.a.c(composer, modifier)
            val constructor = t2.i_2.b
            composer.c0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.m0()
            }
            i1.b_2.z(composer, measurePolicy, t2.i_2.f)
            i1.b_2.z(composer, localMap, t2.i_2.e)
            val setKeyHash = t2.i_2.i
            if (composer.S || composer.L() != keyHash) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            i1.b_2.z(composer, materialized, t2.i_2.c)
            // When showTitle is false, the bar gets an empty string instead of state.title.
            val title = if (state.showTitle) state.title else ""
            val barColor = b2.r_2.i
            val actions = l2.c_2.O(q1.e_2.e(-561711603, composer, a0.e0_2(3, state, onAlarmTap)))
            val navigationIcon = q1.e_2.e(-682486392, composer, NavigationIconLambda(4, onBackTap))
            // (dirty and 0xe) equals 4 when state's slot took its higher value, and then the
            // title-tap callback from a0.b1(state, 4) is rebuilt. Otherwise the stored callback is
            // reused, unless composer.L() returns Composer.Empty.
            val stateChanged = (dirty and 0xe) == 4
            var onTitleTap = composer.L()
            if (stateChanged || onTitleTap === androidx.compose.runtime.Composer.Empty) {
                onTitleTap = a0.b1(state, 4)
                composer.j0(onTitleTap)
            }
            TopBar(navigationIcon, title, false, actions, barColor, true, onTitleTap as () -> Unit, composer, 224646, 0)
            // The alarm content from AlarmContentLambda goes below the bar inside the column.
            hb.g_2.I(null, 0, null, null, q1.e_2.e(435574988, composer, AlarmContentLambda(state, 0)), composer, 24624, 13)
            composer.q(true)
        } else {
            composer.R()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = TopBarRecomposeLambda(changed, 2, state, onBackTap, onAlarmTap)
        }
    }
}
