/*
 * Implements a three-argument function whose fixed kind picks one of fifteen bodies: one each for
 * kinds 0 to 13, and a fallback for every other value. The constructors fill first, second and
 * extra once. Each body casts those fields to the types its kind expects. All bodies except kind 8
 * take the composer from p1 and an int flag word from p2, emit Compose content for menus, filter
 * lists, settings rows, score headers, feed and roster rows, or table rows, and return Unit. Kinds
 * 1, 2, 9, 11, 13 and the fallback also read a scope from p0 and fold its change state into the
 * flags before use. Click and position callbacks are stored in the composer's slots, so the same
 * object is reused across passes until one of its inputs changes.
 */
package app.compose

import androidx.compose.foundation.layout.LayoutWeightElement

import app.actions.ClickActionLambda

import app.baseball2.BaseballPitchUiKt

import app.callback.IntCallbackInvoker

import app.gamedetail2.LambdaDispatcher

import app.bradevan.Play2
import app.bradevan.TimelineItem

import app.injury.Destination
import app.gamescores.PlayDetails
import app.gamescores.PlayDetailsScreensKt

import app.gamestatus.GameStatusUi

import app.indicators.TeamIndicators

import app.injury.ContentItem
import app.injury.FeedComposables
import app.injury.InjuryItem

import app.measure.PositionCallback

import app.options.MenuOption

import app.roster.ui.PlayerItem
import app.roster.ui.RosterContent
import app.roster.ui.RosterUiKt

import app.schedule.filter.FilterComposables
import app.schedule.filter.ScheduleFilterState
import app.schedule.filter.ScheduleFilterUiState
import app.schedule.filter2.DraftFilterState

import app.scoreboard.model.GameHeaderState
import app.scoreboard.model.GameUiHelpers
import app.scoreboard.model.withPlayerTap

import app.settings3.FavoriteTeamsViewModel
import app.settings3.SettingsComposablesKt
import app.settings3.SettingsOptionTheme
import app.settings3.TimeZoneOption
import app.settings3.TimeZoneViewModel

import app.tablestats.HorizontalScrollSectionLayoutState
import app.tablestats.SectionContentLambda

import app.teamheader.SettingsLabelHelper

import app.teamschedule.CalendarDay
import app.teamschedule.GameOption

import app.theme.ThemeLocals
import app.theme.ThemePalette

import app.matchup.ui.ContentComposables
import app.ui.components2.UiComponentsKt

import unnamed.ComposeNodeOutlines
import unnamed.MenuLabelLambda

import y.b1

/**
 * Composable content for dropdown menus, list items and table rows, plus a channel
 * cancellation handler; [kind] selects which body runs.
 */
class ComposeContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke and never changes after construction. Values 0 to 13 each have
     * their own body; any other value, negative ones included, runs the play-details body at the
     * end.
     */
    @JvmField
    val kind: Int

    /**
     * first, second and extra hold the branch inputs. Each branch casts them to its own types, so
     * a kind that does not match the stored values fails with ClassCastException when invoke runs,
     * not when the object is built.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val extra: Any?

    constructor(kind: Int, extra: Function1<*, *>, first: Any?, second: Any?) {
        // This constructor takes kind first and requires the callback in extra to be a Function1
        // at the call site; first and second follow it.
        this.kind = kind
        this.first = first
        this.second = second
        this.extra = extra
    }

    /**
     * Unlike the constructor above, kind comes last, the middle argument goes to extra and the
     * third to second. A caller that swaps p1 and p2 puts the callback where the branch casts a
     * state object.
     */
    constructor(p0: Any?, p1: Any?, p2: Any?, kind: Int) {
        this.kind = kind
        this.first = p0
        this.extra = p1
        this.second = p2
    }

    /**
     * p0 is a scope receiver for the kinds that use one, p1 the composer and p2 the flag word.
     * Kinds without a scope ignore p0, and kind 8 ignores all three arguments.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Emits one menu entry per MenuOption in first. second is the menu state that each
                // entry's click action receives along with the callback and the option.
                val settingsContentItems = first as List<*>
                val onSettingsItemClick = extra as Function1<*, *>
                val menuState = second as i1.a1
                val composer = p1 as i1.r_2
                val i = p2 as Int
                // The body runs only when composer.O returns true for bit 0 of the flags and for
                // whether bits 0 and 4 differ from the pattern 16; otherwise only composer.R() is
                // called. Flags 16 give (16 and 17) == 16, so the second argument is false and bit
                // 0 is clear; flags 1 give 1, which differs from 16.
                if (composer.O(i and 1, (i and 17) != 16)) {
                    for (item in settingsContentItems as Iterable<MenuOption>) {
                        // The entry's label content is built from MenuLabelLambda around the
                        // option under a fixed integer key.
                        val dynamicComposableLambda = q1.e_2.e(944522654, composer, MenuLabelLambda(item, 3))
                        // The change test uses the option's ordinal, not the option object, so
                        // entries are compared by their position in the enum.
                        val changedArg1 = composer.f(onSettingsItemClick) or composer.d(item.ordinal)
                        // The stored click action is rebuilt and written back with j0 only when an
                        // input changed or the slot still holds Composer.Empty. Otherwise the
                        // stored object is reused, so each entry keeps the same action instance
                        // across passes.
                        var rememberedNext = composer.L()
                        if (changedArg1 || rememberedNext === androidx.compose.runtime.Composer.Empty) {
                            rememberedNext = ClickActionLambda(onSettingsItemClick, item, menuState, 1)
                            composer.j0(rememberedNext)
                        }
                        // The label content and the click action go to f1.d_2.b together with the
                        // constant flag 6.
                        f1.d_2.b(dynamicComposableLambda, rememberedNext as Function0<Unit>, null, false, null, null, composer, 6)
                    }
                } else {
                    composer.R()
                }
                return Unit
            }
            1 -> {
                // Only showingImages is read from second; first supplies the entries. Apart from
                // that, the steps match kind 2, which takes a DraftFilterState instead.
                val filterEntries = first as ScheduleFilterState
                val scheduleFilterState = second as ScheduleFilterUiState
                val onFilterItemClick = extra as Function1<*, *>
                val itemScope = p0 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p1 as i1.r_2
                var i = p2 as Int
                // When bits 1 and 2 are both clear, the scope's change state is added: 4 if
                // composer.f reports a change for itemScope, otherwise 2. Flags 0 with a changed
                // scope become 4; flags that already carry 2 or 4 stay as they are.
                if ((i and 6) == 0) {
                    i = i or (if (composer.f(itemScope)) 4 else 2)
                }
                // The mask here is 19 and the pattern 18, so bits 1 and 4 are checked together
                // with bit 0. Flags 18 match the pattern and skip the body. Flags 4 give (4 and
                // 19) == 4, which differs from 18, and the body runs.
                if (composer.O(i and 1, (i and 19) != 18)) {
                    // Only bits 1 to 3 of the flags (i and 14) are passed on, which carries the
                    // scope's change state to FilterItems. Flags 4 pass 4, and flags 21 pass 4 as
                    // well.
                    FilterComposables.FilterItems(
                        itemScope,
                        filterEntries,
                        scheduleFilterState.showingImages,
                        onFilterItemClick,
                        composer,
                        (i and 14)
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            2 -> {
                // Same steps as kind 1, except that showingImages comes from a DraftFilterState in
                // second.
                val filterEntries = first as ScheduleFilterState
                val draftFilterState = second as DraftFilterState
                val onFilterItemClick = extra as Function1<*, *>
                val itemScope = p0 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p1 as i1.r_2
                var i = p2 as Int
                if ((i and 6) == 0) {
                    i = i or (if (composer.f(itemScope)) 4 else 2)
                }
                if (composer.O(i and 1, (i and 19) != 18)) {
                    FilterComposables.FilterItems(
                        itemScope,
                        filterEntries,
                        draftFilterState.showingImages,
                        onFilterItemClick,
                        composer,
                        (i and 14)
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            3 -> {
                // Emits one favorite-team row: a clickable row node holding the team summary, a
                // weighted label and, when the option is selected, a mark.
                val viewModel = first as FavoriteTeamsViewModel
                val teamOption = extra as SettingsOptionTheme
                val onTeamSelected = second as Function0<*>
                val composer = p1 as i1.r_2
                val i = p2 as Int
                if (composer.O(i and 1, (i and 17) != 16)) {
                    // viewModel and teamOption are tested with composer.h and the callback with
                    // composer.f. A change in any of the three rebuilds the click action that ties
                    // them together.
                    val changedArg1 = composer.h(viewModel) or composer.h(teamOption) or composer.f(onTeamSelected)
                    var rememberedNext = composer.L()
                    if (changedArg1 || rememberedNext === androidx.compose.runtime.Composer.Empty) {
                        rememberedNext = ClickActionLambda(viewModel, teamOption, onTeamSelected, 12)
                        composer.j0(rememberedNext)
                    }
                    val onClickLambda = rememberedNext as Function0<Unit>
                    // The row modifier is chained from the bare Modifier: the click action, then
                    // layout.a.j with 18 and 4, then d_2.e with 38 in the first value slot and NaN
                    // in the second.
                    val rowBaseModifier = androidx.compose.foundation.a.f(androidx.compose.ui.Modifier, null, onClickLambda, 15)
                    val paddedRowModifier = androidx.compose.foundation.layout.a.j(rowBaseModifier, 18f, 4f)
                    val rowModifier = androidx.compose.foundation.layout.d_2.e(paddedRowModifier, 38f, Float.NaN)
                    val verticalAlignment = u1.c_2.C
                    // The row measure policy combines e0.l_2.a with the alignment u1.c_2.C.
                    val rowMeasurePolicy = e0.a1.a(e0.l_2.a, verticalAlignment, composer, 48)
                    // The composer's Long T is folded into an Int. The result is compared with the
                    // value stored in the slot before setKeyHash is called.
                    val hashCode = java.lang.Long.hashCode(composer.T)
                    val currentComposition = composer.l()
                    val safeModifier = u1.a.c(composer, rowModifier)
                    val nodeFactory = t2.i_2.b
                    // The node setup keeps a fixed order: c0, then either k with the node factory
                    // when S is set or m0 otherwise, then the measure policy, the current
                    // composition and the modifier, each written through i1.b_2.z with its t2.i_2
                    // setter. The q(true) at the end of the branch pairs with this setup.
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    i1.b_2.z(composer, rowMeasurePolicy, t2.i_2.f)
                    i1.b_2.z(composer, currentComposition, t2.i_2.e)
                    val setHashCodeFunc = t2.i_2.i
                    // setKeyHash is skipped only when S is false and the slot already holds the
                    // same hash.
                    if (composer.S || !(composer.L() == hashCode)) {
                        ComposeNodeOutlines.setKeyHash(hashCode, composer, hashCode, setHashCodeFunc)
                    }
                    i1.b_2.z(composer, safeModifier, t2.i_2.c)
                    val primaryDetail = teamOption.primaryDetail
                    val secondaryDetail = teamOption.secondaryDetail
                    // Children are emitted in row order: the summary from primaryDetail and
                    // secondaryDetail, then the label, then the optional mark.
                    SettingsComposablesKt.TeamSummaryContent(primaryDetail, secondaryDetail, composer, 0)
                    val weightValue = 1.0f
                    // The guard rejects any weight that is not greater than zero, NaN included,
                    // because NaN > 0 is false. With the constant 1.0 it never throws.
                    if (!(weightValue > 0.0f)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The weight element is built with fill set to true, then passed to layout.a.k
                    // with 10, 0 and the flag 2.
                    val layoutWeightModifier = androidx.compose.foundation.layout.a.k(
                        LayoutWeightElement(weightValue, true),
                        10f,
                        0.0f,
                        2
                    )
                    SettingsComposablesKt.PlayerDetailSheet(0, 0, composer, teamOption.label, layoutWeightModifier)
                    // Each arm calls Y with its own key, and one q(false) after the if/else pairs
                    // with whichever arm ran.
                    if (teamOption.isSelected) {
                        composer.Y(974950477)
                        val color = (composer.j(ThemeLocals.LocalPalette) as ThemePalette).content.accent
                        // The mark gets the string "selected" and the accent color of the palette
                        // read for ThemeLocals.LocalPalette.
                        f1.i0_2.b(com.moloco.sdk.internal.publisher.d0_2.A(), "selected", null, color, composer, 48, 4)
                    } else {
                        composer.Y(972431169)
                    }
                    // q(false) pairs with the Y call of the selection check. q(true) pairs with
                    // the row node opened by c0 above.
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            4 -> {
                // Time-zone row: the same click, modifier and node setup as kind 3. The content is
                // a 10-wide spacer, an optional offset label, the option label and the selection
                // mark.
                val viewModel = first as TimeZoneViewModel
                val option = extra as TimeZoneOption
                val onTimeZoneOptionClick = second as Function0<*>
                val composer = p1 as i1.r_2
                val i = p2 as Int
                if (composer.O(i and 1, (i and 17) != 16)) {
                    // viewModel is tested with composer.h, while the option and the callback are
                    // tested with composer.f.
                    val changedArg1 = composer.h(viewModel) or composer.f(option) or composer.f(onTimeZoneOptionClick)
                    var rememberedNext = composer.L()
                    if (changedArg1 || rememberedNext === androidx.compose.runtime.Composer.Empty) {
                        rememberedNext = ClickActionLambda(viewModel, option, onTimeZoneOptionClick, 13)
                        composer.j0(rememberedNext)
                    }
                    val onTimeZoneOptionClickLambda = rememberedNext as Function0<Unit>
                    // standardModifier is the bare Modifier and starts every modifier chain in
                    // this row.
                    val standardModifier = androidx.compose.ui.Modifier
                    val rowBaseModifier = androidx.compose.foundation.a.f(standardModifier, null, onTimeZoneOptionClickLambda, 15)
                    val paddedRowModifier = androidx.compose.foundation.layout.a.j(rowBaseModifier, 18f, 4f)
                    val rowModifier = androidx.compose.foundation.layout.d_2.e(paddedRowModifier, 38f, Float.NaN)
                    val verticalAlignment = u1.c_2.C
                    val rowMeasurePolicy = e0.a1.a(e0.l_2.a, verticalAlignment, composer, 48)
                    val hashCode = java.lang.Long.hashCode(composer.T)
                    val currentComposition = composer.l()
                    val safeModifier = u1.a.c(composer, rowModifier)
                    val nodeFactory = t2.i_2.b
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    i1.b_2.z(composer, rowMeasurePolicy, t2.i_2.f)
                    i1.b_2.z(composer, currentComposition, t2.i_2.e)
                    val setHashCodeFunc = t2.i_2.i
                    if (composer.S || !(composer.L() == hashCode)) {
                        ComposeNodeOutlines.setKeyHash(hashCode, composer, hashCode, setHashCodeFunc)
                    }
                    i1.b_2.z(composer, safeModifier, t2.i_2.c)
                    // widthSpacer, 10, is used three times: as the width of the leading spacer and
                    // as the third value in the a.m calls for the offset label and the main label.
                    val widthSpacer = 10.0f
                    e0.f_2.b(composer, androidx.compose.foundation.layout.d_2.m(standardModifier, widthSpacer))
                    val offsetLabel = option.offsetLabel
                    // A null offsetLabel emits nothing but still calls Y and q(false), so both
                    // paths issue one Y and one q(false).
                    if (offsetLabel == null) {
                        composer.Y(-1495297624)
                        composer.q(false)
                    } else {
                        composer.Y(-1495297623)
                        // a.m gets 0, 0, 10, 0 with flag 11, so only the third value is non-zero.
                        val endSpacedModifier = androidx.compose.foundation.layout.a.m(standardModifier, 0.0f, 0.0f, widthSpacer, 0.0f, 11)
                        SettingsComposablesKt.PlayerDetailSheet(6, 0, composer, offsetLabel, endSpacedModifier)
                        composer.q(false)
                    }
                    val weightValue = 1.0f
                    if (!(weightValue > 0.0f)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The main label gets weight 1 with fill and the same third value of 10 as the
                    // offset label.
                    val layoutWeightModifier = androidx.compose.foundation.layout.a.m(
                        LayoutWeightElement(weightValue, true),
                        0.0f,
                        0.0f,
                        widthSpacer,
                        0.0f,
                        11
                    )
                    SettingsComposablesKt.PlayerDetailSheet(0, 0, composer, option.label, layoutWeightModifier)
                    // The selection mark is built as in kind 3, with different Y keys in each arm.
                    if (option.isSelected) {
                        composer.Y(-1494988336)
                        val color = (composer.j(ThemeLocals.LocalPalette) as ThemePalette).content.accent
                        f1.i0_2.b(com.moloco.sdk.internal.publisher.d0_2.A(), "selected", null, color, composer, 48, 4)
                    } else {
                        composer.Y(-1497542364)
                    }
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            5 -> {
                // Scoreboard header. An outer node whose a.m values put 6 at start and end holds
                // an inner row with: away label, indicator, rank, status, home rank, indicator and
                // home label. An optional note is emitted after both nodes.
                val gameHeaderState = first as GameHeaderState
                // extra is handed to PositionCallback for the away label, and second is handed to
                // the IntCallbackInvoker built for each team id.
                val onContextMenuConfigured = extra as Function1<*, *>
                val onSectionHeaderClick = second as Function1<*, *>
                val composer = p1 as i1.r_2
                val i = p2 as Int
                if (composer.O(i and 1, (i and 17) != 16)) {
                    val standardModifier = androidx.compose.ui.Modifier
                    // horizontalPadding, 6, also serves as the top value of the highlighted note
                    // further down.
                    val horizontalPadding = 6f
                    // a.m gets 6, 0, 6, 0 with flag 10, so the start and end values are both 6.
                    val paddingModifier = androidx.compose.foundation.layout.a.m(standardModifier, horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10)
                    // The outer node's measure policy comes from e0.p_2.d with alignment u1.c_2.z
                    // and false.
                    val boxMeasurePolicy = e0.p_2.d(u1.c_2.z, false)
                    val hashCode = java.lang.Long.hashCode(composer.T)
                    val currentComposition = composer.l()
                    val safeModifier2 = u1.a.c(composer, paddingModifier)
                    val nodeFactory = t2.i_2.b
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    val setMeasurePolicy = t2.i_2.f
                    i1.b_2.z(composer, boxMeasurePolicy, setMeasurePolicy)
                    val setCompositionLocals = t2.i_2.e
                    i1.b_2.z(composer, currentComposition, setCompositionLocals)
                    val setHashCodeFunc = t2.i_2.i
                    if (composer.S || !(composer.L() == hashCode)) {
                        ComposeNodeOutlines.setKeyHash(hashCode, composer, hashCode, setHashCodeFunc)
                    }
                    val setModifier = t2.i_2.c
                    i1.b_2.z(composer, safeModifier2, setModifier)
                    // The inner row chain starts from the bare Modifier: d_2.c with 1.0, then
                    // d_2.o, then d_2.a with NaN and 58.
                    val fillMaxWidthModifier = androidx.compose.foundation.layout.d_2.c(standardModifier, 1.0f)
                    val centerRowModifier = androidx.compose.foundation.layout.d_2.o(fillMaxWidthModifier)
                    val rowHeightModifier = androidx.compose.foundation.layout.d_2.a(centerRowModifier, Float.NaN, 58.0f)
                    val verticalAlignment = u1.c_2.C
                    val rowMeasurePolicy = e0.a1.a(e0.l_2.a, verticalAlignment, composer, 48)
                    // A fresh hash is read for the inner node rather than reusing the outer node's
                    // value.
                    val hashCode2 = java.lang.Long.hashCode(composer.T)
                    val currentComposition2 = composer.l()
                    val safeModifier3 = u1.a.c(composer, rowHeightModifier)
                    composer.c0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.m0()
                    }
                    i1.b_2.z(composer, rowMeasurePolicy, setMeasurePolicy)
                    i1.b_2.z(composer, currentComposition2, setCompositionLocals)
                    if (composer.S || !(composer.L() == hashCode2)) {
                        ComposeNodeOutlines.setKeyHash(hashCode2, composer, hashCode2, setHashCodeFunc)
                    }
                    i1.b_2.z(composer, safeModifier3, setModifier)
                    // density is the e() value of the Density read for u2.i1_2.h. It is one of the
                    // two change inputs of the position callback.
                    val density = (composer.j(u2.i1_2.h) as androidx.compose.ui.unit.Density).e()
                    val fillMaxHeightModifier = androidx.compose.foundation.layout.d_2.o(standardModifier)
                    // rowScope is a fixed object here, not a received scope. Its b(modifier,
                    // weight, true) call gives the weights for the two team labels and, in one
                    // case, for the status slot.
                    val rowScope = e0.d1_2.a_4
                    val weightedModifier = rowScope.b(fillMaxHeightModifier, 1.0f, true)
                    val awayTeamInfo = gameHeaderState.awayTeam
                    val showIndicators = gameHeaderState.showIndicators
                    val dimmed = gameHeaderState.dimmed
                    val isCompact = gameHeaderState.compact
                    val homeTeamInfo = gameHeaderState.homeTeam
                    // A null away teamId leaves the label without a click action. Otherwise the id
                    // is converted with toInt, and that Int becomes a change input of the
                    // remembered IntCallbackInvoker.
                    val awayTeamId = awayTeamInfo.teamId
                    val emptyValue = androidx.compose.runtime.Composer.Empty
                    val awayTeamClickableModifier: androidx.compose.ui.Modifier?
                    if (awayTeamId == null) {
                        composer.Y(1767492502)
                        composer.q(false)
                        awayTeamClickableModifier = null
                    } else {
                        composer.Y(1767492503)
                        val teamIdInt = awayTeamId.toInt()
                        val changedArg1 = composer.f(onSectionHeaderClick) or composer.d(teamIdInt)
                        var rememberedLambda = composer.L()
                        if (changedArg1 || rememberedLambda === emptyValue) {
                            // Away and home clicks use the same callback but different constants:
                            // 3 here and 4 for home.
                            rememberedLambda = IntCallbackInvoker(teamIdInt, 3, onSectionHeaderClick)
                            composer.j0(rememberedLambda)
                        }
                        awayTeamClickableModifier = androidx.compose.foundation.a.f(
                            standardModifier,
                            null,
                            rememberedLambda as Function0<Unit>,
                            15
                        )
                        composer.q(false)
                    }
                    // The weighted modifier is combined with the click modifier or, when there is
                    // none, with the bare Modifier, so the weight applies either way.
                    val clickableAwayModifier = weightedModifier.k(if (awayTeamClickableModifier == null) standardModifier else awayTeamClickableModifier)
                    val positionModifier: androidx.compose.ui.Modifier
                    // Only headers with reportsPosition get the PositionCallback through
                    // androidx.compose.ui.layout.a.d. The callback is rebuilt when density or
                    // onContextMenuConfigured changes.
                    if (gameHeaderState.reportsPosition) {
                        composer.Y(1767836324)
                        val changedArg1 = composer.c(density) or composer.f(onContextMenuConfigured)
                        var positionCallback = composer.L()
                        if (changedArg1 || positionCallback === emptyValue) {
                            positionCallback = PositionCallback(density, onContextMenuConfigured)
                            composer.j0(positionCallback)
                        }
                        positionModifier = androidx.compose.ui.layout.a.d(standardModifier, positionCallback as Function1<*, *>)
                        composer.q(false)
                    } else {
                        composer.Y(-81500217)
                        composer.q(false)
                        positionModifier = standardModifier
                    }
                    // The away label's modifier combines weight, then click, then position, in
                    // that order.
                    val fullAwayModifier = clickableAwayModifier.k(positionModifier)
                    val awayTeamDisplay = awayTeamInfo.display
                    val awayHighlighted = awayTeamInfo.highlighted
                    SettingsLabelHelper.TeamLabel(fullAwayModifier, awayTeamDisplay, dimmed, composer, 0)
                    // The empty arms of the indicator and rank slots share the Y key 1764511171.
                    // Each slot ends with its own q(false).
                    if (showIndicators) {
                        composer.Y(1768783498)
                        TeamIndicators.Indicator(0, composer, awayHighlighted)
                    } else {
                        composer.Y(1764511171)
                    }
                    composer.q(false)
                    // showsRanks is called three times, for the away rank, the status width and
                    // the home rank. Each result decides only its own slot.
                    if (GameUiHelpers.showsRanks(gameHeaderState)) {
                        composer.Y(1768913171)
                        val awayTeamRank = awayTeamInfo.rank
                        // A null rank is passed to RankBadge as 0.
                        TeamIndicators.RankBadge(if (awayTeamRank != null) awayTeamRank.toInt() else 0, 0, composer, isCompact)
                    } else {
                        composer.Y(1764511171)
                    }
                    composer.q(false)
                    // Status width: weight 1.5 with fill when neither team is highlighted and
                    // ranks are hidden; otherwise 68 when compact and 82 when not. A compact
                    // header with the away team highlighted gets 68. A header with nothing
                    // highlighted and no ranks gets the 1.5 weight whether compact or not.
                    val scoreRowModifier = if (!awayHighlighted && !homeTeamInfo.highlighted && !GameUiHelpers.showsRanks(gameHeaderState)) {
                        rowScope.b(standardModifier, 1.5f, true)
                    } else if (isCompact) {
                        androidx.compose.foundation.layout.d_2.m(standardModifier, 68f)
                    } else {
                        androidx.compose.foundation.layout.d_2.m(standardModifier, 82f)
                    }
                    GameStatusUi.StatusCenter(scoreRowModifier, gameHeaderState.status, composer, 0)
                    // The home side mirrors the away side in reverse order: rank, then indicator,
                    // then label.
                    if (GameUiHelpers.showsRanks(gameHeaderState)) {
                        composer.Y(1769529203)
                        val homeTeamRank = homeTeamInfo.rank
                        TeamIndicators.RankBadge(if (homeTeamRank != null) homeTeamRank.toInt() else 0, 0, composer, isCompact)
                    } else {
                        composer.Y(1764511171)
                    }
                    composer.q(false)
                    if (showIndicators) {
                        composer.Y(1769779466)
                        TeamIndicators.Indicator(0, composer, homeTeamInfo.highlighted)
                    } else {
                        composer.Y(1764511171)
                    }
                    composer.q(false)
                    // The home label gets weight 1.0 with fill on d_2.o of the bare Modifier, the
                    // same weight as the away label.
                    val weightedHomeModifier = rowScope.b(androidx.compose.foundation.layout.d_2.o(standardModifier), 1.0f, true)
                    val homeTeamId = homeTeamInfo.teamId
                    val homeTeamClickableModifier: androidx.compose.ui.Modifier?
                    if (homeTeamId == null) {
                        composer.Y(1770101462)
                        composer.q(false)
                        homeTeamClickableModifier = null
                    } else {
                        composer.Y(1770101463)
                        val teamIdInt = homeTeamId.toInt()
                        val changedArg1 = composer.f(onSectionHeaderClick) or composer.d(teamIdInt)
                        var rememberedLambda = composer.L()
                        if (changedArg1 || rememberedLambda === emptyValue) {
                            // Constant 4 marks the home click, against 3 for away.
                            rememberedLambda = IntCallbackInvoker(teamIdInt, 4, onSectionHeaderClick)
                            composer.j0(rememberedLambda)
                        }
                        homeTeamClickableModifier = androidx.compose.foundation.a.f(
                            standardModifier,
                            null,
                            rememberedLambda as Function0<Unit>,
                            15
                        )
                        composer.q(false)
                    }
                    // The home label gets no position modifier; only the away label can carry the
                    // PositionCallback.
                    SettingsLabelHelper.TeamLabel(
                        weightedHomeModifier.k(if (homeTeamClickableModifier == null) standardModifier else homeTeamClickableModifier),
                        homeTeamInfo.display,
                        dimmed,
                        composer,
                        0
                    )
                    // These two q(true) calls follow the inner row and the outer node opened with
                    // c0 above.
                    composer.q(true)
                    composer.q(true)
                    // The note is emitted only when it is non-null and jq.n_2.w0 returns false for
                    // it. Otherwise only Y with its own key precedes the final q(false).
                    val note = gameHeaderState.note
                    if (note != null && !jq.n_2.w0(note)) {
                        composer.Y(1502486983)
                        // The highlighted note gets a top value of 6, the chip surface color as
                        // background with RectangleShape, 3 and 4 as its inner a.m values, full
                        // width and the onChip color. The plain note gets full width and the
                        // secondary color. Both use size 13.5 and the same other text arguments.
                        if (gameHeaderState.highlightNote) {
                            composer.Y(1502527965)
                            val text = gameHeaderState.note
                            val topPaddingModifier = androidx.compose.foundation.layout.a.m(standardModifier, 0.0f, horizontalPadding, 0.0f, 0.0f, 13)
                            val paletteLocal = ThemeLocals.LocalPalette
                            val chipBgColor = (composer.j(paletteLocal) as ThemePalette).surfaces.chip
                            val bgColorModifier = androidx.compose.foundation.a.b(topPaddingModifier, chipBgColor, androidx.compose.ui.graphics.RectangleShape)
                            val innerVerticalPaddingModifier = androidx.compose.foundation.layout.a.m(bgColorModifier, 0.0f, 3f, 0.0f, 4f, 5)
                            val canvasModifier = androidx.compose.foundation.layout.d_2.c(innerVerticalPaddingModifier, 1.0f)
                            val textColor = (composer.j(paletteLocal) as ThemePalette).content.onChip
                            f1.f3_2.b(text, canvasModifier, textColor, jg.t1_2.R(13.5), null, i3.j_2.w, null, 0L, null, p3.k(3), 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 240552)
                            composer.q(false)
                        } else {
                            composer.Y(1503190652)
                            val canvasModifier = androidx.compose.foundation.layout.d_2.c(standardModifier, 1.0f)
                            val textColor = (composer.j(ThemeLocals.LocalPalette) as ThemePalette).content.secondary
                            f1.f3_2.b(gameHeaderState.note, canvasModifier, textColor, jg.t1_2.R(13.5), null, i3.j_2.w, null, 0L, null, p3.k(3), 0L, 2, false, 1, 0, null, composer, 1597488, 24960, 240552)
                            composer.q(false)
                        }
                    } else {
                        composer.Y(1496391577)
                    }
                    // This q(false) pairs with the Y call of whichever arm of the note check ran.
                    composer.q(false)
                } else {
                    composer.R()
                }
                return Unit
            }
            6 -> {
                // Injury row: the injury item, the displaySettings of the ContentItem in second
                // and the callback go to InjuryRow.
                val injuryItem = first as InjuryItem
                val contentItem = second as ContentItem
                val onContentItemClick = extra as Function1<*, *>
                val composer = p1 as i1.r_2
                val i = p2 as Int
                if (composer.O(i and 1, (i and 17) != 16)) {
                    FeedComposables.InjuryRow(injuryItem, contentItem.displaySettings, onContentItemClick, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            7 -> {
                // Roster row: withPlayerTap builds the modifier from the player's id and the
                // callback, and PlayerRow takes the roster's displaySettings.
                val playerItem = first as PlayerItem
                val onContentItemClick = extra as Function1<*, *>
                val rosterContent = second as RosterContent
                val composer = p1 as i1.r_2
                val i = p2 as Int
                if (composer.O(i and 1, (i and 17) != 16)) {
                    val itemModifier = androidx.compose.ui.Modifier
                    val rosterModifier = withPlayerTap(itemModifier, playerItem.playerId, onContentItemClick)
                    RosterUiKt.PlayerRow(playerItem, rosterModifier, rosterContent.displaySettings, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            8 -> {
                // Kind 8 emits nothing and reads none of its arguments. It acts only when first is
                // not the same object as rq.j_2.l, and then passes channel.b, the element and the
                // waiter's a_4 to uq.b_2.a.
                val channel = extra as rq.h_2
                val waiter = second as xq.f_2
                val closedSymbol = rq.j_2.l
                val element = first
                // The test compares references, so an element equal to rq.j_2.l but not the same
                // object still goes on.
                if (element !== closedSymbol) {
                    uq.b_2.a(channel.b, element, (waiter as xq.e_2).a_4)
                }
                return Unit
            }
            9 -> {
                // Pitch card row: the play and the timeline item's displaySettings are drawn
                // inside a lazy list item.
                val play2 = first as Play2
                val timelineItem = second as TimelineItem
                val onPlay2EventClick = extra as Function1<*, *>
                val itemScope = p0 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p1 as i1.r_2
                var i = p2 as Int
                if ((i and 6) == 0) {
                    i = i or (if (composer.f(itemScope)) 4 else 2)
                }
                if (composer.O(i and 1, (i and 19) != 18)) {
                    // The modifier comes from LazyItemScope.a applied to the received scope and
                    // the bare Modifier, so the card depends on the scope passed in p0.
                    val itemScopedModifier = androidx.compose.foundation.lazy.LazyItemScope.a(itemScope, androidx.compose.ui.Modifier)
                    BaseballPitchUiKt.PitchCard(play2, timelineItem.displaySettings, itemScopedModifier, false, onPlay2EventClick, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            10 -> {
                // Same menu pattern as kind 0, but the options come from calendarDay.gameOptions.
                // A null list emits no entries and still calls Y and q(false).
                val calendarDay = first as CalendarDay
                val onGameClick = extra as Function1<*, *>
                val menuState = second as i1.a1
                val composer = p1 as i1.r_2
                val i = p2 as Int
                if (composer.O(i and 1, (i and 17) != 16)) {
                    val options = calendarDay.gameOptions
                    if (options == null) {
                        composer.Y(-1296937171)
                        composer.q(false)
                    } else {
                        composer.Y(-1296937170)
                        for (option in options as Iterable<GameOption>) {
                            val dynamicComposableLambda = q1.e_2.e(-911706103, composer, LambdaDispatcher(option, 9))
                            // Unlike kind 0, the change test uses the option object itself, not an
                            // ordinal.
                            val changedArg1 = composer.f(onGameClick) or composer.f(option)
                            var rememberedNext = composer.L()
                            if (changedArg1 || rememberedNext === androidx.compose.runtime.Composer.Empty) {
                                // The click action gets the callback, the option and the menu
                                // state, with constant 20.
                                rememberedNext = ClickActionLambda(onGameClick, option, menuState, 20)
                                composer.j0(rememberedNext)
                            }
                            f1.d_2.b(dynamicComposableLambda, rememberedNext as Function0<Unit>, null, false, null, null, composer, 6)
                        }
                        composer.q(false)
                    }
                } else {
                    composer.R()
                }
                return Unit
            }
            11 -> {
                // Header row: first fills the weighted column, and extra and second each fill a
                // 70-wide column followed by a 10-wide spacer.
                val home = first as String
                val away = extra as String
                val homeTeamName = second as String
                val rowScope = p0 as e0.d1_2
                val composer = p1 as i1.r_2
                var i = p2 as Int
                if ((i and 6) == 0) {
                    i = i or (if (composer.f(rowScope)) 4 else 2)
                }
                if (composer.O(i and 1, (i and 19) != 18)) {
                    val columnModifier = androidx.compose.ui.Modifier
                    // The first column gets weight 1.0 through the received rowScope and an end
                    // value of 6. The fixed parts after it add up to 70 + 10 + 70 + 10 = 160.
                    val scoreModifier = e0.d1_2.c(rowScope, columnModifier, 1.0f)
                    val paddedScoreModifier = androidx.compose.foundation.layout.a.m(scoreModifier, 0.0f, 0.0f, 6f, 0.0f, 11)
                    // The first header passes 5 and flags 0 and 8. The fixed-width headers pass 0
                    // and flags 6 and 12.
                    UiComponentsKt.ColumnHeader(paddedScoreModifier, home, 5, null, composer, 0, 8)
                    val columnWidth = 70f
                    UiComponentsKt.ColumnHeader(androidx.compose.foundation.layout.d_2.m(columnModifier, columnWidth), away, 0, null, composer, 6, 12)
                    val spacerWidth = 10f
                    e0.f_2.b(composer, androidx.compose.foundation.layout.d_2.m(columnModifier, spacerWidth))
                    UiComponentsKt.ColumnHeader(androidx.compose.foundation.layout.d_2.m(columnModifier, columnWidth), homeTeamName, 0, null, composer, 6, 12)
                    e0.f_2.b(composer, androidx.compose.foundation.layout.d_2.m(columnModifier, spacerWidth))
                } else {
                    composer.R()
                }
                return Unit
            }
            12 -> {
                // Table section: the layout state, the rows and the row callback go into
                // SectionContentLambda under a fixed key.
                val layoutState = first as HorizontalScrollSectionLayoutState
                val rows = second as kotlinx.collections.immutable.ImmutableList
                val rowContent = extra as Function1<*, *>
                val composer = p1 as i1.r_2
                val i = p2 as Int
                if (composer.O(i and 1, (i and 17) != 16)) {
                    // The value from b1.a.a(null) and the section content go together to i1.b_2.a
                    // with flag 56.
                    val providedValue = b1.a.a(null)
                    val rowLambda = q1.e_2.e(-430421510, composer, SectionContentLambda(layoutState, rows, rowContent, 0))
                    i1.b_2.a(providedValue, rowLambda, composer, 56)
                } else {
                    composer.R()
                }
                return Unit
            }
            13 -> {
                // Table row: one header cell, then one text cell per value, each weighted from
                // headerValues.
                val headerValues = first as kotlinx.collections.immutable.ImmutableList
                val headerText = extra as String
                val values = second as kotlinx.collections.immutable.ImmutableList
                val rowScope = p0 as e0.d1_2
                val composer = p1 as i1.r_2
                var i = p2 as Int
                if ((i and 6) == 0) {
                    i = i or (if (composer.f(rowScope)) 4 else 2)
                }
                if (composer.O(i and 1, (i and 19) != 18)) {
                    // The header weight is looked up at position 0 of headerValues and falls back
                    // to 1.0 when the lookup gives null.
                    val cellWeightHeader = mp.n_2.w0(0, headerValues) as Float?
                    val headerWeight = cellWeightHeader ?: 1.0f
                    val rowModifier = androidx.compose.ui.Modifier
                    val headerModifier = e0.d1_2.c(rowScope, rowModifier, headerWeight)
                    ContentComposables.HeaderCell(headerModifier, androidx.compose.ui.text.AnnotatedString(headerText), 5, null, 0L, null, false, composer, 0, 120)
                    // index counts the values. The cell at index k reads its weight from position
                    // k + 1, because position 0 belongs to the header. With three values,
                    // positions 1, 2 and 3 are read.
                    var index = 0
                    for (value in values) {
                        val nextIndex = index + 1
                        // index can only turn negative after passing Int.MAX_VALUE. In that case
                        // l2.c_2.W() is called and a NullPointerException is thrown.
                        if (index < 0) {
                            l2.c_2.W()
                            throw NullPointerException() // Unreachable
                        }
                        // Every element of values must be a String, or the cast fails for that
                        // cell.
                        val cellText = value as String
                        val cellWeight = mp.n_2.w0(nextIndex, headerValues) as Float?
                        val modifier = e0.d1_2.c(rowScope, rowModifier, cellWeight ?: 1.0f)
                        ContentComposables.TextCell(modifier, cellText, 0, null, 0L, false, composer, 0, 60)
                        index = nextIndex
                    }
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                // Every kind outside 0 to 13 lands here. first must be a PlayDetails and second a
                // Destination, or the casts fail.
                val playDetails = first as PlayDetails
                val destination = second as Destination
                val onPlayerClick = extra as Function1<*, *>
                val itemScope = p0 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p1 as i1.r_2
                var i = p2 as Int
                if ((i and 6) == 0) {
                    i = i or (if (composer.f(itemScope)) 4 else 2)
                }
                if (composer.O(i and 1, (i and 19) != 18)) {
                    val itemScopeModifier = androidx.compose.foundation.lazy.LazyItemScope.a(itemScope, androidx.compose.ui.Modifier)
                    // The item is drawn with the scoped modifier, the destination's
                    // displaySettings and the player callback.
                    PlayDetailsScreensKt.PlayDetailsItem(itemScopeModifier, playDetails, destination.displaySettings, onPlayerClick, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
