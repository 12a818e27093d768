/*
 * Routes one Function1 call to one of thirty branches chosen by actionId, and each branch casts
 * the bound receiver and the argument to the types it expects. Most branches act on a view model:
 * they compare or rebuild its state from the argument, and many then start a coroutine in
 * viewModelScope and yield Unit. Branch 18 yields a Boolean for a key event, and branch 1 yields
 * whatever the receiver's f call returns. Any actionId not matched by 0 to 28 falls through to the
 * team search branch. A receiver or argument of the wrong type makes its cast throw
 * ClassCastException before any state changes.
 */
package app.schedule.filter

import analysis.AnalysisSuspendLambda
import analysis.GameAnalysisViewModel
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import app.compose.lambda.IndexedSuspendLambda
import app.calendar.SuspendDispatchLambda
import app.game.screen.GameViewModel
import app.gamedetail2.FetchGameCoroutine
import app.gamedetail2.GameDetailViewModel
import app.lineups.LineupViewModel
import app.loading.LoadItemsLambda
import app.refresh.ScoreRefreshJob
import app.schedule.ItemRequest
import app.schedule.PlayerMode
import app.schedule.TeamMode
import app.scoreboard.model.OffsetDp
import app.scores.team.TeamState
import app.scores.team.TeamViewModel
import app.search.QueryState
import app.settings2.DeviceController
import app.settings2.SwitchedSuspendLambda
import app.settings3.SettingsActionLambda
import app.settings3.SettingsSwitchLambda
import app.settings3.SettingsToggleLambda
import app.settings3.SettingsViewModel
import app.tabs.TabsState
import app.teamlist.TeamSearchViewModel
import app.schedule.filter2.TeamListViewModel
import app.teamschedule.TeamScheduleState
import app.teamschedule.TeamScheduleViewModel
import app.util.toggle
import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.lines.LineScope
import io.ktor.utils.io.h0_2
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.l_2
import kotlinx.coroutines.launch
import app.lambdas.c1_2
import app.coroutines.z0
import pq.g1_2

/**
 * Bound function reference that dispatches to one of several callbacks, selected by [actionId].
 */
class ScheduleActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    desc: String,
    flags: Int,
    val actionId: Int,
) :
    l_2(arity, flags, owner, receiver, name, desc), Function1<Any?, Any?> {

    /**
     * The when is the whole body, so each branch's last expression is the call's result, which is
     * why the fire-and-forget branches end in an explicit Unit.
     */
    override fun invoke(p1: Any?): Any? =
        when (actionId) {
            0 -> {
                // The new filter value is computed from the current filters and handed to
                // SuspendTask; filters itself is never assigned in this branch.
                with(receiver as ScheduleFilterViewModel) {
                    val filter = p1 as FilterChange
                    // Each FilterChange subtype rebuilds exactly one field of the copy; for
                    // example, a TeamFilterChange changes only teams, via toggle with its teamId,
                    // and leaves conferences, divisions and both flags as they were.
                    val newFilters =
                        when (filter) {
                            is TeamFilterChange -> {
                                filters.copy(teams = filters.teams.toggle(filter.teamId))
                            }
                            is ConferenceFilterChange -> {
                                filters.copy(conferences = filters.conferences.toggle(filter.conference))
                            }
                            is DivisionFilterChange -> {
                                filters.copy(divisions = filters.divisions.toggle(filter.division))
                            }
                            is CollegeDivisionFilterChange -> {
                                // filter.index is used as a position in CollegeDivision.entries,
                                // so an index outside 0 until entries.size throws
                                // IndexOutOfBoundsException.
                                filters.copy(
                                    collegeDivisions =
                                        filters.collegeDivisions.toggle(CollegeDivision.entries[filter.index])
                                )
                            }
                            is FavoritesFilterChange -> {
                                // Favorites and polls are plain Boolean flags, so each change of
                                // these kinds flips its flag from true to false or back.
                                filters.copy(teamFavorites = !filters.teamFavorites)
                            }
                            is PollsFilterChange -> {
                                filters.copy(polls = !filters.polls)
                            }
                        }
                    // The launch returns at once, so the branch yields Unit however SuspendTask
                    // later finishes.
                    viewModelScope.launch(block = SuspendTask(0, this, newFilters, null))
                }
                Unit
            }
            1 -> {
                // The argument must be a Continuation, and f's result is returned directly instead
                // of Unit.
                with(receiver as h0_2) { f(p1 as kotlin.coroutines.Continuation) }
            }
            2 -> {
                // This cast runs first, so an argument that is not a FilterChange throws, even
                // though only team changes are acted on.
                p1 as FilterChange
                with(receiver as TeamListViewModel) {
                    // Conference, division, college division, favorites and polls changes give
                    // null here, and the branch then does nothing.
                    val filter = p1 as? TeamFilterChange
                    if (filter != null) {
                        viewModelScope.launch(block = ScoreRefreshJob(this, filter.teamId, null))
                    }
                }
                Unit
            }
            3 -> {
                // Branches 3 to 14 all target SettingsViewModel; they differ only in the lambda
                // class, its integer arguments and the cast type (ItemRequest, Boolean, PlayerMode
                // or TeamMode).
                p1 as ItemRequest
                with(receiver as SettingsViewModel) {
                    viewModelScope.launch(block = SuspendDispatchLambda(22, this, p1, null))
                }
                Unit
            }
            4 -> {
                with(receiver as SettingsViewModel) {
                    // SettingsToggleLambda gets a trailing 0 here and 5, 4, 3, 2 and 1 in branches
                    // 5, 6, 9, 11 and 12, so the same Boolean input reaches it with a different
                    // last argument per id.
                    viewModelScope.launch(block = SettingsToggleLambda(this, p1 as Boolean, null, 0))
                }
                Unit
            }
            5 -> {
                with(receiver as SettingsViewModel) {
                    viewModelScope.launch(block = SettingsToggleLambda(this, p1 as Boolean, null, 5))
                }
                Unit
            }
            6 -> {
                with(receiver as SettingsViewModel) {
                    viewModelScope.launch(block = SettingsToggleLambda(this, p1 as Boolean, null, 4))
                }
                Unit
            }
            7 -> {
                with(receiver as SettingsViewModel) {
                    // Branches 7 and 8 take the same PlayerMode argument but pass 1 and 0,
                    // respectively, as the last argument.
                    viewModelScope.launch(block = SettingsActionLambda(this, p1 as PlayerMode, null, 1))
                }
                Unit
            }
            8 -> {
                with(receiver as SettingsViewModel) {
                    viewModelScope.launch(block = SettingsActionLambda(this, p1 as PlayerMode, null, 0))
                }
                Unit
            }
            9 -> {
                with(receiver as SettingsViewModel) {
                    viewModelScope.launch(block = SettingsToggleLambda(this, p1 as Boolean, null, 3))
                }
                Unit
            }
            10 -> {
                with(receiver as SettingsViewModel) {
                    viewModelScope.launch(block = IndexedSuspendLambda(27, this, p1 as TeamMode, null))
                }
                Unit
            }
            11 -> {
                with(receiver as SettingsViewModel) {
                    viewModelScope.launch(block = SettingsToggleLambda(this, p1 as Boolean, null, 2))
                }
                Unit
            }
            12 -> {
                with(receiver as SettingsViewModel) {
                    viewModelScope.launch(block = SettingsToggleLambda(this, p1 as Boolean, null, 1))
                }
                Unit
            }
            13 -> {
                with(receiver as SettingsViewModel) {
                    // Branches 13 and 14 use SettingsSwitchLambda with 2 and 1, apart from the
                    // toggle lambda, even though their input is also a Boolean.
                    viewModelScope.launch(block = SettingsSwitchLambda(this, p1 as Boolean, null, 2))
                }
                Unit
            }
            14 -> {
                with(receiver as SettingsViewModel) {
                    viewModelScope.launch(block = SettingsSwitchLambda(this, p1 as Boolean, null, 1))
                }
                Unit
            }
            15 -> {
                with(receiver as GameViewModel) {
                    // Uses the same SuspendDispatchLambda class as branch 3, but with a leading 28
                    // and a DeviceController argument.
                    viewModelScope.launch(block = SuspendDispatchLambda(28, this, p1 as DeviceController, null))
                }
                Unit
            }
            16 -> {
                with(receiver as GameViewModel) {
                    // With getOrNull, a negative or too-large index does nothing; inside run, this
                    // is the play itself, so j receives the play, not the view model. Any Number
                    // is accepted, and 2.9 truncates to index 2.
                    this.plays.getOrNull((p1 as Number).toInt())?.run { refreshTrigger.j(null, this) }
                }
                Unit
            }
            17 -> {
                with(receiver as GameViewModel) {
                    // tip is replaced outright and no coroutine starts; because the block ends in
                    // an assignment, the branch yields Unit.
                    p1 as OffsetDp
                    tip = p1
                }
            }
            18 -> {
                // Yields true only when printable input arrives while d is true, or when the
                // command path leaves resetSelection true; every other case yields false.
                with(receiver as c1_2) {
                    val event = (p1 as l2.b_2).a
                    val text = f
                    val isFocused = d
                    // Only a key-down whose code point is not an ISO control character can produce
                    // text; key-ups and control characters, including 0, go to the command check
                    // instead.
                    val inputText =
                        if (event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)) {
                            // A non-null code point from the when below becomes a
                            // CommitTextCommand holding that single character, with new cursor
                            // position 1; a null leaves inputText null.
                            with(i) {
                                when {
                                    // The high bit marks a dead key that combines with the next typed character
                                    (event.unicodeChar and Int.MIN_VALUE) != 0 -> {
                                        // The masked code point is kept in a, and this event
                                        // itself produces no text.
                                        a = event.unicodeChar and Int.MAX_VALUE
                                        null
                                    }
                                    a != null -> {
                                        val accent = a!!
                                        // getDeadChar returns 0 when the accent does not combine
                                        // with this character, so the plain character is used; a
                                        // is cleared either way, so a stored accent affects one
                                        // following key at most.
                                        val nonDeadUnicodeChar =
                                            KeyCharacterMap.getDeadChar(accent, event.unicodeChar)
                                                .takeIf { it != 0 } ?: event.unicodeChar
                                        a = null
                                        nonDeadUnicodeChar
                                    }
                                    else -> event.unicodeChar
                                }?.let { androidx.compose.ui.text.input.CommitTextCommand(StringBuilder().appendCodePoint(it).toString(), 1) }
                            }
                        } else null
                    when {
                        inputText != null ->
                            if (isFocused) {
                                // When d is true, the command is passed to a and text.a is
                                // cleared; when it is false, printable input yields false and the
                                // command path is not tried.
                                a(l2.c_2.O(inputText))
                                text.a = null
                                true
                            } else {
                                false
                            }
                        // This is reached only when inputText is null, and the command path runs
                        // only when K returns 2 for the event.
                        l2.c_2.K(event) == 2 -> {
                            val command = j.a(event)
                            // A command whose a_4 is true needs d to be true; any other command
                            // runs regardless of d.
                            if (command != null && (!command.a_4 || isFocused)) {
                                // The flag starts true and is handed to h_2, so whatever the built
                                // action leaves in it becomes the branch result.
                                val resetSelection = Ref.BooleanRef()
                                resetSelection.element = true
                                val commandAction = unnamed.h_2(command, this, resetSelection, 16)

                                // value keeps what c held before the action runs, and it is
                                // compared against initialValue afterwards.
                                val value = c
                                val initialValue = x0.g0_2(value, g, a.d(), text)
                                commandAction.invoke(initialValue)

                                // k is invoked only if e3.o0_2.b finds initialValue.f and value.b
                                // differ, or if initialValue.g differs from value.a; a command
                                // that leaves both equal triggers no callback.
                                if (!e3.o0_2.b(initialValue.f, value.b) || initialValue.g != value.a) {
                                    k.invoke(j3.t_2.a(value, initialValue.g, initialValue.f, 4))
                                }

                                // When h is null, the safe call skips the assignment.
                                h?.e = true
                                resetSelection.element
                            } else {
                                false
                            }
                        }
                        else -> false
                    }
                }
            }
            19 -> {
                with(receiver as GameAnalysisViewModel) {
                    val index = (p1 as Number).toInt()
                    val oldIndex = (tabs.a_4.value as TabsState).selectedIndex
                    // Choosing the tab already selected changes nothing; otherwise the new
                    // TabsState is written first, and when analysis is null only the tab changes.
                    if (oldIndex != index) {
                        mutableTabs.j(null, (tabs.a_4.value as TabsState).withSelectedIndex(index))
                        analysis?.let {
                            viewModelScope.launch(block = AnalysisSuspendLambda(0, this, it, null))
                        }
                    }
                }
                Unit
            }
            20 -> {
                with(receiver as TeamViewModel) {
                    // The argument must be an a2.b_2, whose a field is read as a Long.
                    val offsetDp = (p1 as a2.b_2).a
                    // The low 32 bits are reinterpreted as a Float: with the bar expanded, -15.0f
                    // collapses it; with it collapsed, 15.0f expands it; any value from -10 to 10
                    // leaves it as it is.
                    if (!(uiStateReadOnly.a_4.value as TeamState).topBar.collapsed &&
                        Float.fromBits((offsetDp and 0xffffffffL).toInt()) < -10.0f
                    ) setTopBarCollapsed(true)
                    else if ((uiStateReadOnly.a_4.value as TeamState).topBar.collapsed &&
                        Float.fromBits((offsetDp and 0xffffffffL).toInt()) > 10.0f
                    ) setTopBarCollapsed(false)
                }
                Unit
            }
            21 -> {
                with(receiver as LineupViewModel) {
                    val selectedTeamIndex = (p1 as Number).toInt()
                    // The index is written and the coroutine launched even when it equals the
                    // current selection, unlike branch 19.
                    placeholderState.j(
                        null,
                        (placeholderState.value as TabsState).withSelectedIndex(selectedTeamIndex)
                    )

                    // newDispatcher is passed as the coroutine context, so the work runs there
                    // rather than on the scope's default dispatcher.
                    viewModelScope.launch(newDispatcher, block = SwitchedSuspendLambda(this, null, 28))
                }
                Unit
            }
            22 -> {
                // The argument must be a Throwable; l's own result is dropped, and the branch
                // yields Unit.
                with(receiver as g1_2) { l(p1 as Throwable) }
                Unit
            }
            23 -> {
                with(receiver as GameDetailViewModel) {
                    val pos = (p1 as Number).toInt()
                    // Branches 23 and 24 store the new position before launching and ignore a
                    // repeat of the current one; they pass 3 and 2, respectively, as
                    // FetchGameCoroutine's last argument.
                    if (pos != tabIndex) {
                        tabIndex = pos
                        viewModelScope.launch(block = FetchGameCoroutine(this, null, 3))
                    }
                }
                Unit
            }
            24 -> {
                with(receiver as GameDetailViewModel) {
                    val pos = (p1 as Number).toInt()
                    if (pos != selectedPosition) {
                        selectedPosition = pos
                        viewModelScope.launch(block = FetchGameCoroutine(this, null, 2))
                    }
                }
                Unit
            }
            25 -> {
                with(receiver as GameDetailViewModel) {
                    // An index outside availableScopes() falls back to LineScope.FullGame (for
                    // example, index 5 with three scopes); unlike branches 23 and 24, this branch
                    // launches even when the scope is unchanged.
                    lineScope = availableScopes().getOrNull((p1 as Number).toInt()) ?: LineScope.FullGame
                    viewModelScope.launch(block = FetchGameCoroutine(this, null, 1))
                }
                Unit
            }
            26 -> {
                with(receiver as s0.f_2) {
                    val index = (p1 as a2.b_2).a
                    // The lookup result must be a t0.e_2 or null; on null nothing is launched,
                    // otherwise z0 gets this, the parent and the s0.e_2 value, and is started
                    // through C0().
                    val parent = t2.f_2.i(this, t0.f_2.a) as t0.e_2?
                    if (parent != null) {
                        val bounds = s0.e_2(this, index)
                        C0().launch(block = z0(this, parent, bounds, null, 5))
                    }
                }
                Unit
            }
            27 -> {
                // At runtime the cast checks only that the argument is a Function1, because its
                // parameter and return types are erased.
                with(receiver as o0.a) { b.a(p1 as Function1<Any?, Any?>) }
                Unit
            }
            28 -> {
                with(receiver as TeamScheduleViewModel) {
                    val pos = (p1 as Number).toInt()
                    val selected = (teamSchedule.a_4.value as TeamScheduleState).selectedItem
                    // A load starts when no item is selected yet or when the position differs from
                    // the selected item's; reselecting the same position starts nothing.
                    if (selected == null || pos != selected.position) {
                        viewModelScope.launch(block = LoadItemsLambda(this, pos, null, 16))
                    }
                }
                Unit
            }
            else -> {
                with(receiver as TeamSearchViewModel) {
                    val image = p1 as String
                    // Any actionId outside 0 to 28 lands here, and the argument must be a String;
                    // i receives a QueryState wrapping it when the current value is non-null, and
                    // null when the current value is null.
                    searchState.i(if (searchState.value != null) QueryState(image) else null)
                }
                Unit
            }
        }
}
