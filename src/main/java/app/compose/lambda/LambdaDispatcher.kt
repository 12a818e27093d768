/*
 * Routes one three-argument call to one of thirty bodies chosen by switchId, with receiver and
 * argument as the values fixed at construction and p1–p3 as the call's own arguments. Most bodies
 * are composable row or item contents: they cast p2 to the Composer and p3 to change bits, and
 * most of them run their UI calls only when skipCheck allows, calling skipToGroupEnd otherwise.
 * The other bodies do different work. One picks a pager target and returns a Float, one applies a
 * resolved typeface span to a Spannable, one appends a route argument to an ArgHolder, one hands
 * off to TaskRunner, and one feeds scroll deltas into a channel drained by a launched coroutine.
 * Several bodies keep their click or content lambdas in composer slots, so those lambdas are
 * rebuilt only when their inputs change.
 */
package app.compose.lambda

import android.graphics.Typeface
import android.text.Spannable
import androidx.glance.appwidget.protobuf.y0_2
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.ads.AdScreen
import kotlinx.serialization.KSerializer
import actions.ActionModifier
import actions.ActionParameter
import actions.LambdaAction
import actions.ParameterAction
import app.schedule2.AdItem
import ads2.IndexedInlinePosition
import alarms.NavigatorLambda
import badges.Badges
import app.baseball2.BaseballPitchUiKt
import app.teamschedule.CalendarWeek
import app.teamschedule.ScheduleUi
import composable.ComposableLambdas
import context.TaskContext
import coroutines.CoroutineBuilders
import dimensions.Dimension
import app.draft.DraftScreenKt
import app.draft.Pick
import app.schedule.filter.FilterComposables
import app.schedule.filter.FilterListItem
import fling.FlingDefaults
import flows.StateCollectors
import fonts.FontFamilyResolver
import androidx.compose.ui.text.font.FontWeight
import fonts.Loaded
import formatting.SportFormatter
import app.gamedetail2.HeadToHeadRow
import app.gamedetail2.MatchViewsKt
import app.gamedetail2.OddsHeader
import app.gamedetail2.PreviousGamesHeader
import gamedetail.Row
import geometry.Anchor
import gestures.ComposeUtils
import glance.LayoutHelpers
import holders.TaggedHolder
import immutable.ItemList
import lambdas.ClickLambda
import lambdas.ListContentLambda
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import layout.SheetScope
import androidx.compose.foundation.lazy.LazyItemScope
import app.leaders.Footer
import app.leaders.TeamEntry
import lists.LazyLists
import material.ContentColors
import app.gamedetail.MatchupUiKt
import app.gamedetail.PitchersRow
import app.gamedetail.StatRow
import app.gamedetail.StatSection
import menus.TopBarMenus
import androidx.navigation.NavType
import navigation.NavTypeQuery
import app.ads2.NewsLoaded
import app.ads2.NewsScreenKt
import app.ads2.NewsTab
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.ScrollState
import persistent.PersistentLists
import platform.Resolver
import app.bradevan.PlateInfo
import pointer.Scope
import resources.ResourceStrings
import app.roster.RosterViewKt
import routes.ArgHolder
import routing.ArgKind
import androidx.compose.runtime.Composer
import runtime.ComposerSentinels
import runtime.CompositionLambda
import runtime.CompositionLocalProviders
import app.matchup.ui.MatchupScreens
import sections.SectionHeaders
import app.settings3.FavoriteTeamsViewModel
import settings.SettingsCardKt
import settings.SettingsItem
import app.settings3.TimeZoneViewModel
import androidx.compose.material3.Shapes
import spans.TypefaceSpan
import app.gamestats.GameStats
import app.gamestats.NotesSection
import app.gamestats.PlayerStats2
import stats.StatTableHolder
import app.gamestats.StatsComposables
import tasks.TaskRunner
import text.SpanStyleRange
import theme.ThemeColors
import theme.ThemeLocals
import app.ui.topbar.TopBarActions
import app.schedule.items.AlarmState
import app.schedule.items.ScheduleState
import app.schedule.items.TeamState
import topbar.TopBarState
import ui.BaseModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import unit.FontSize
import androidx.compose.ui.unit.LayoutDirection
import velocity.GridState
import views.ViewHelpers
import widget.WidgetAction
import widget.WidgetContent
import app.widget.WidgetState
import widgetbox.WidgetLayouts
import widgetlayout.Alignments
import widgetlayout.WeightModifier
import widgetlayout.WidgetRowScope
import widgettext.WidgetTextStyle
import widgettheme.WidgetColors
import widgetui.BaseGlanceModifier
import widgetui.GlanceLocals
import widgetui.ImageResource

/**
 * Dispatches a lambda body by switch id, receiver and argument.
 */
class LambdaDispatcher(
    val switchId: Int,
    val receiver: Any?,
    val argument: Any?,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Returns Unit from every branch except switch 8, which returns a Float. Each branch casts
     * receiver, argument and p1–p3 with plain as-casts, so a caller that passes the wrong types
     * for its switchId gets a ClassCastException and no fallback. Any switchId outside 0..28,
     * negative ones included, reaches the CalendarWeek branch at the end.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (switchId) {
            0 -> {
                // Switch 0: the receiver holds the timestamp, running flag, channel and scope, and
                // that state persists between calls, so successive calls for one SaveFiltersLambda
                // build on each other.
                val saveFilters = receiver as SaveFiltersLambda
                val gridState = argument as GridState
                val current = p1 as Scope
                val previous = p2 as Scope
                val anchor = p3 as Anchor
                // The timestamp is cleared on every call, before the isActive check and whatever
                // that check returns.
                saveFilters.timestamp = 0L
                // Nothing is scrolled or sent unless isActive returns true for the current scope;
                // the timestamp reset above still happens either way.
                if ((saveFilters.isActive.invoke(current)) as Boolean) {
                    if (!saveFilters.running) {
                        // The event channel is created lazily and drained by a launched coroutine
                        if (saveFilters.channel == null) {
                            saveFilters.channel = com.moloco.sdk.internal.publisher.d0_2.b(
                                Int.MAX_VALUE,
                                6,
                                null
                            )
                        }
                        // running is set before the launch, so a later call skips this block and
                        // does not start a second consumer coroutine.
                        saveFilters.running = true
                        // The launched body receives the same SaveFiltersLambda, so it reads the
                        // channel stored on it; that field was assigned just above if it was null.
                        CoroutineBuilders.launch(
                            saveFilters.scope(),
                            null,
                            null,
                            LaunchBody(saveFilters, null),
                            3
                        )
                    }
                    // The grid is scrolled for the current scope before the delta is queued.
                    ComposeUtils.scrollTo(gridState, current, 0L)
                    // The delta combines the previous scope's position with the anchor's packed
                    // value, so the queued Tick depends on both p2 and p3.
                    val delta = Anchor.offset(previous.position, anchor.packedValue)
                    val channel = saveFilters.channel
                    // The safe call is needed because channel is a nullable field; on this path it
                    // was set above when it was empty.
                    channel?.send(Tick(delta))
                }
                return Unit
            }

            1 -> {
                val item = receiver as TopBarState
                val content = argument as Function1<*, *>
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // skipCheck receives the low bit of changed and whether the bits under mask 17
                // differ from 16. For changed = 16 the second value is false; for changed = 0 or
                // 17 it is true. When skipCheck returns false, skipToGroupEnd skips the whole
                // body. Every branch that does not first fold a parameter into changed uses this
                // same test.
                if (composer.skipCheck(changed and 1, (changed and 17) != 16)) {
                    TopBarActions.BackButton(
                        item.icon,
                        null,
                        composer,
                        0
                    )
                    ViewHelpers.header(null, composer, 0)
                    // The share handler is kept in the composer's slot. It is rebuilt only when
                    // item changed or when the slot still holds the empty sentinel, as on first
                    // composition. Otherwise the same ActionLambda instance is reused across
                    // recompositions.
                    val itemChanged: Boolean = composer.changed(item)
                    var remembered = composer.rememberValue()
                    if (itemChanged || remembered === ComposerSentinels.empty) {
                        remembered = ActionLambda(item, 3)
                        composer.updateValue(remembered)
                    }
                    TopBarActions.ShareButton(
                        remembered as Function0<*>,
                        composer,
                        0
                    )

                    // The menu entries come from the item, and the menu callback comes from the
                    // captured argument.
                    TopBarMenus.show(item.content, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val item = receiver as ScheduleState
                val content = argument as Function0<*>
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.skipCheck(changed and 1, (changed and 17) != 16)) {
                    // Switch 2 passes item.refreshing where switch 1 passes an icon.
                    TopBarActions.BackButton(
                        item.refreshing,
                        null,
                        composer,
                        0
                    )
                    // The filter button gets the captured callback itself, so this branch reads
                    // and writes no composer slot.
                    TopBarActions.ScheduleFilterButton(
                        content,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val item = receiver as TeamState
                val content = argument as Function1<*, *>
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.skipCheck(changed and 1, (changed and 17) != 16)) {
                    // Switch 3 draws a team header in this order: details with the secondary
                    // color, the logo header, the apparel badge, and then the alarm menu driven by
                    // the captured callback.
                    LayoutHelpers.showDetails(item.teamSecondaryColor, composer, 0)
                    ViewHelpers.header(item.teamLogoResource, composer, 0)
                    Badges.badge(
                        item.apparelState,
                        composer,
                        0
                    )
                    TopBarMenus.show(item.alarmState, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val item = receiver as NotesSection
                val content = argument as GameStats
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.skipCheck(changed and 1, (changed and 17) != 16)) {
                    // Switches 4 and 5 render the same legend item from a NotesSection header.
                    // They differ only in where the rows come from: GameStats items here,
                    // PlayerStats2 legend state in switch 5.
                    StatsComposables.showLegendItem(
                        item.header,
                        content.gameStatItems,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val item = receiver as NotesSection
                val content = argument as PlayerStats2
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.skipCheck(changed and 1, (changed and 17) != 16)) {
                    // This is the same legend call as switch 4, with the PlayerStats2 legend row
                    // state as the second input.
                    StatsComposables.showLegendItem(
                        item.header,
                        content.legendRowState,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val item = receiver as NewsLoaded
                val content = argument as Function1<*, *>
                val index = p1 as Int
                val composer = p2 as Composer
                var changed = p3 as Int
                // Switch 6: when both bits under mask 6 are clear, the index's change state is
                // folded in, as 4 if changedInt reports a change and 2 if not. The test below then
                // compares the bits under mask 19 with 18. For changed = 16 and an unchanged
                // index, changed becomes 18 and the body may be skipped. With a changed index it
                // becomes 20, 20 and 19 is 16, and the body runs.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInt(index)) 4 else 2)
                }
                if (composer.skipCheck(changed and 1, (changed and 19) != 18)) {
                    // getOrNull yields null for an index past the end of the tab list, so a
                    // missing tab shows an empty article list instead of throwing.
                    val tab = item.tabs.getOrNull(index) as NewsTab?
                    val items = tab?.items ?: PersistentLists.empty
                    val modifier: Modifier? = null
                    NewsScreenKt.ArticleList(modifier, items, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val item = receiver as AdItem
                val content = argument as Function0<*>
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // This is the same folding as switch 6, except that it asks whether the lazy
                    // item scope changed.
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.skipCheck(changed and 1, (changed and 19) != 18)) {
                    // The ad is aligned within the lazy item scope.
                    val modifier = LazyItemScope.align(scope, BaseModifier.instance)
                    val placement = item.placement
                    // The captured function must return a String, and that String names the
                    // Schedule ad screen.
                    val s = (content.invoke() as String)
                    val screen = AdScreen.Schedule(s)
                    val index = item.index
                    // The inline position is built from the ad item's own index, not from the lazy
                    // list position.
                    val position = IndexedInlinePosition(index)
                    SportFormatter.showAd(
                        modifier,
                        placement,
                        position,
                        screen,
                        null,
                        null,
                        true,
                        0,
                        8,
                        composer,
                        114819072,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val item = receiver as ScrollState
                val layout = argument as LayoutDirection
                val fv = p1 as Float
                val fv1 = p2 as Float
                val fv2 = p3 as Float
                // Switch 8 treats p1 as the velocity and p2 and p3 as the two candidate targets,
                // and returns one of them. canScroll starts as the helper's answer for that
                // velocity.
                var canScroll = ComposeUtils.canScroll(item, fv)
                val orientation = item.layoutInfo().orientation
                val vertical = Orientation.Vertical
                var direction = 0
                // For a layout that is not vertical and not left-to-right, canScroll is inverted,
                // which swaps the candidate that each offset rule below picks.
                if ((orientation != vertical) && (layout != LayoutDirection.Ltr)) {
                    canScroll = !canScroll
                }
                val pageSize = item.layoutInfo().size
                // f is the scroll offset divided by the layout size; a size of 0 forces f to 0
                // instead of dividing by zero.
                val f = if (pageSize == 0) 0.0f else (ComposeUtils.getScrollOffset(item) / pageSize).toFloat()
                // fraction keeps what is left of f after removing the whole part. For f = 2.7 it
                // is 0.7; for f = -0.3 it stays -0.3, because toInt truncates toward zero.
                val fraction = f - f.toInt()
                val density = item.density
                // A velocity whose magnitude reaches the fling threshold, converted to pixels with
                // the scroll state's density, sets a direction: 1 for a positive velocity and 2
                // otherwise. Below the threshold, direction stays 0.
                if (!(Math.abs(fv) < density.toPx(FlingDefaults.velocityThreshold))) {
                    direction = if (fv > 0.0f) 1 else 2
                }
                // Without a clear fling direction the target is picked from the page offset
                return if (direction == 0) {
                    // Past half a page, canScroll decides directly: true picks p3 and false picks
                    // p2. For example, fraction 0.7 with canScroll true returns p3.
                    if (Math.abs(fraction) > 0.5f) {
                        if (canScroll) fv2 else fv1
                    } else {
                        // Otherwise f is compared with the positional threshold as a share of the
                        // width, capped at half the width. With a width of 1000 px and a threshold
                        // of 200 px the bound is 0.2, so f = 0.3 passes and returns p2 when
                        // canScroll is true.
                        if (Math.abs(f) >= Math.abs(
                                Math.min(
                                    item.density.toPx(PagerDefaults.positionalThreshold),
                                    item.width() / 2.0f
                                ) / item.width()
                            )
                        ) {
                            if (canScroll) fv1 else fv2
                        } else {
                            // Below both bounds, the candidate with the smaller magnitude wins,
                            // and a tie goes to p3.
                            if (Math.abs(fv1) < Math.abs(fv2)) fv1 else fv2
                        }
                    }
                } else if (direction != 1) {
                    // Direction 2, from a negative velocity, returns p2; direction 1 falls through
                    // to the last else and returns p3. Neither fling case looks at canScroll or
                    // the page offset.
                    if (direction != 2) {
                        0.0f
                    } else {
                        fv1
                    }
                } else {
                    fv2
                }
            }

            9 -> {
                val item = receiver as Pick
                val content = argument as Function2<*, *, *>
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.skipCheck(changed and 1, (changed and 17) != 16)) {
                    // Switch 9 passes the pick and its callback straight to pickDetails, without
                    // touching any composer slot.
                    DraftScreenKt.pickDetails(item, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val item = receiver as FilterListItem
                val content = argument as Function1<*, *>
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.skipCheck(changed and 1, (changed and 19) != 18)) {
                    // Only the bits under mask 14 of the folded changed value are passed on. The
                    // callee therefore sees the scope's change state but not the low bit or bit
                    // 16.
                    FilterComposables.ItemLabel(scope, item, content, composer, changed and 14)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val item = receiver as Function2<*, *, *>
                val content = argument as SettingsItem
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.skipCheck(changed and 1, (changed and 17) != 16)) {
                    // Switch 11 remembers its click handler against both the callback and the
                    // settings item, so a change to either one rebuilds the ClickLambda.
                    val inputsChanged = composer.changed(item) or composer.changed(content)
                    var remembered = composer.rememberValue()
                    if (inputsChanged || remembered === ComposerSentinels.empty) {
                        remembered = ClickLambda(22, item, content)
                        composer.updateValue(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    // The card's content lambda is remembered under a fixed key and wraps the
                    // settings item; the click handler sits in the card's modifier chain.
                    SettingsCardKt.SettingsCard(
                        androidx.compose.foundation.layout.a.k(
                            androidx.compose.foundation.a.f(
                                BaseModifier.instance,
                                null,
                                onClick,
                                15
                            ), 0.0f, 6f, 1),
                        ComposableLambdas.rememberLambda(
                            398816017,
                            composer,
                            ItemContentLambda(content, 8)
                        ),
                        composer,
                        48,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val item = receiver as FavoriteTeamsViewModel
                val content = argument as Function0<*>
                val sheet = p1 as SheetScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(sheet)) 4 else 2)
                }
                if (composer.skipCheck(changed and 1, (changed and 19) != 18)) {
                    // The team list is collected as state from the view model, so each
                    // recomposition sees its latest value. The value may be null, and the nullable
                    // cast allows that.
                    val value =
                        StateCollectors.collectAsState(item.teams, composer, 0).value as ItemList?
                    val modifier = androidx.compose.foundation.a.b(
                        sheet.bind(BaseModifier.instance, false),
                        (composer.consume(ThemeLocals.colors) as ThemeColors).sheet.background,
                        Shapes.rectangle
                    ).then(androidx.compose.foundation.layout.d_2.c)
                    // The row builder is rebuilt when the collected list, the view model or the
                    // callback changes, or when the slot still holds the empty sentinel.
                    val inputsChanged: Boolean = (composer.changedInstance(value) or
                            composer.changedInstance(item)) or
                            composer.changed(content)

                    var remembered = composer.rememberValue()
                    if (inputsChanged || remembered === ComposerSentinels.empty) {
                        remembered = ListContentLambda(value, item, content, 10)
                        composer.updateValue(remembered)
                    }
                    // The remembered builder becomes the lazy column's content; the modifier draws
                    // the sheet background from the theme colors.
                    LazyLists.lazyColumn(
                        modifier,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        remembered as Function1<*, *>,
                        composer,
                        0,
                        510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val item = receiver as TimeZoneViewModel
                val content = argument as Function0<*>
                val sheet = p1 as SheetScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(sheet)) 4 else 2)
                }
                if (composer.skipCheck(changed and 1, (changed and 19) != 18)) {
                    // Switch 13 has the same shape as switch 12, but it reads the time-zone
                    // provider instead of the team list.
                    val value =
                        StateCollectors.collectAsState(item.timeZoneProvider, composer, 0).value as ItemList?
                    val modifier = androidx.compose.foundation.a.b(
                        sheet.bind(BaseModifier.instance, false),
                        (composer.consume(ThemeLocals.colors) as ThemeColors).sheet.background,
                        Shapes.rectangle
                    ).then(androidx.compose.foundation.layout.d_2.c)
                    // Unlike switch 12, the list is compared with changed rather than
                    // changedInstance, and the builder is created as variant 11 instead of 10.
                    val inputsChanged: Boolean = (composer.changed(value) or
                            composer.changedInstance(item)) or
                            composer.changed(content)

                    var remembered = composer.rememberValue()
                    if (inputsChanged || remembered === ComposerSentinels.empty) {
                        remembered = ListContentLambda(value, item, content, 11)
                        composer.updateValue(remembered)
                    }
                    LazyLists.lazyColumn(
                        modifier,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        remembered as Function1<*, *>,
                        composer,
                        0,
                        510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val item = receiver as Footer
                val content = argument as Function2<*, *, *>
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.skipCheck(changed and 1, (changed and 17) != 16)) {
                    // Switch 14 hands the footer and its callback to viewMoreLink.
                    RosterViewKt.viewMoreLink(item, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val item = receiver as Function0<*>
                val content = argument as WidgetState
                val row = p1 as WidgetRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Switch 15 has no skip test, so the whole widget row is emitted on every call.
                // The icon gets a width and padding of 16 and an action whose parameter list is
                // empty.
                val f = 16f
                val base = BaseGlanceModifier.instance
                val iconSize = LayoutHelpers.padding(LayoutHelpers.width(base, f), f)
                val iconParameters = y0_2.I(*arrayOf<ActionParameter>())
                val iconAction = ParameterAction(iconParameters)
                val iconModifier = iconSize.then(ActionModifier(iconAction))
                ViewHelpers.image(
                    ImageResource(
                        R.drawable.icon_superfan_white
                    ), "Superfan Sports", iconModifier, 0, null, composer, 48, 24
                )

                val fillWidth = LayoutHelpers.fillMaxWidth(base)
                val titleParameters = y0_2.I(*arrayOf<ActionParameter>())
                val titleAction = ParameterAction(titleParameters)
                val titleModifier = fillWidth.then(ActionModifier(titleAction))
                val fill = Dimension.fill
                // The title fills the width, carries its own action with an empty parameter list,
                // and then receives a fill weight in the row.
                val weightedTitle = titleModifier.then(WeightModifier(fill))

                // The title content is remembered under a fixed key and built from the widget
                // state.
                val title = ComposableLambdas.rememberLambda(
                    1836568570,
                    composer,
                    CompositionLambda(content, 14)
                )
                WidgetLayouts.container(weightedTitle, Alignments.alignStart, title, composer, 384, 0)
                // The end button's modifier applies fillMaxWidth and then width 36 to the base
                // modifier.
                val buttonModifier = LayoutHelpers.width(LayoutHelpers.fillMaxWidth(base), 36f)
                val itemChanged = composer.changed(item)
                var remembered = composer.rememberValue()
                // The click handler is cached in a slot. It is rebuilt only when the receiver
                // callback changes or on first composition.
                if (itemChanged || remembered === ComposerSentinels.empty) {
                    remembered = WidgetAction(0, item)
                    composer.updateValue(remembered)
                }
                val onClick = remembered as Function0<*>
                // The two replace groups opened here are closed by the two endGroup calls below,
                // innermost first. Removing either end call would leave the composer's groups
                // unbalanced.
                composer.startReplaceGroup(-752811653)
                composer.startReplaceGroup(-242680581)
                // The action key is derived from composer.nextKey, not from the callback, so it
                // follows the composer's position.
                val key = composer.nextKey.hashCode().toString()
                val clickAction = LambdaAction(key, onClick)
                composer.endGroup(false)
                val clickableButton = buttonModifier.then(ActionModifier(clickAction))
                composer.endGroup(false)

                // The button content is a fixed shared lambda, aligned to the end of the row.
                WidgetLayouts.container(clickableButton, Alignments.alignEnd, WidgetContent.endContent, composer, 384, 0)
                return Unit
            }

            16 -> {
                val item = receiver as String?
                val content = argument as String?
                val row = p1 as WidgetRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Switch 16 gives each optional text its own replaceable group, with a key that
                // differs between the null and non-null branch. The composer therefore keeps the
                // two shapes apart, and the endGroup after each if-else closes whichever group was
                // opened.
                if (item == null) {
                    composer.startReplaceableGroup(1542823780)
                } else {
                    composer.startReplaceableGroup(1542823781)
                    // When the first text exists, it is preceded by a TV icon sized 14 and a
                    // spacer 4 wide.
                    val f = 14f
                    val base = BaseGlanceModifier.instance
                    val iconSize = LayoutHelpers.padding(LayoutHelpers.width(base, f), f)
                    ViewHelpers.image(
                        ImageResource(R.drawable.icon_tv),
                        "TV channels", iconSize, 0, null, composer, 48, 24
                    )
                    ViewHelpers.spacer(LayoutHelpers.width(base, 4f), composer, 0)
                    val color = (composer.consume(
                        GlanceLocals.colors
                    ) as WidgetColors).textColor
                    // Both texts use size 13 and the widget theme's text color.
                    val sizeValue = SportFormatter.sp(13)
                    val size = FontSize(sizeValue)
                    com.moloco.sdk.internal.publisher.d0_2.g(
                        item,
                        null,
                        WidgetTextStyle(color, size, null, null, 124),
                        0, composer, 0, 10
                    )
                }
                composer.endGroup(false)
                val fill = Dimension.fill
                // A spacer with fill weight sits between the two texts even when both are null.
                ViewHelpers.spacer(WeightModifier(fill), composer, 0)
                if (content == null) {
                    composer.startReplaceableGroup(1543388600)
                } else {
                    // The second text is drawn without an icon.
                    composer.startReplaceableGroup(1543388601)
                    val color = (composer.consume(
                        GlanceLocals.colors
                    ) as WidgetColors).textColor
                    val sizeValue = SportFormatter.sp(13)
                    val size = FontSize(sizeValue)
                    com.moloco.sdk.internal.publisher.d0_2.g(
                        content,
                        null,
                        WidgetTextStyle(color, size, null, null, 124), 0,
                        composer, 0, 10
                    )
                }
                composer.endGroup(false)
                return Unit
            }

            17 -> {
                val item = receiver as Density
                val content = argument as TeamEntry
                val scope = p1 as RowScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.skipCheck(changed and 1, (changed and 19) != 18)) {
                    // Switch 17 computes the rank column's size from the small text size and the
                    // receiver density.
                    val f = android.support.v4.media.session.b_2.I(RosterViewKt.smallTextSize, item)
                    val base = BaseModifier.instance
                    RosterViewKt.infoRow(
                        androidx.compose.foundation.layout.d_2.m(base, f),
                        ResourceStrings.stringResource(R.string.stats_label_rank, composer),
                        0,
                        composer, 0, 4
                    )
                    // The team label takes weight 1 in the row, between the rank column and the
                    // stat column.
                    RosterViewKt.infoRow(
                        RowScope.weight(scope, base, 1.0f),
                        ResourceStrings.stringResource(R.string.stats_label_team, composer), 0,
                        composer, 0, 4
                    )
                    // The stat column's width is the large text size converted to dp with the same
                    // density, and its label comes from the TeamEntry.
                    RosterViewKt.infoRow(
                        androidx.compose.foundation.layout.d_2.m(
                            base,
                            item.toDp(RosterViewKt.largeTextSize)
                        ),
                        content.statLabel,
                        6,
                        composer, 0, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val item = receiver as Spannable
                val content = argument as StatTableHolder
                val span = p1 as SpanStyleRange
                val start = p2 as Int
                val end = p3 as Int
                val family = span.fontFamily
                val spanWeight = span.fontWeight
                // A missing weight falls back to normal; a missing style or synthesis falls back
                // to 0 or 65535 before resolving.
                val weight = (spanWeight ?: FontWeight.normal)
                val style = span.fontStyle?.value ?: 0
                val synthesis = span.fontSynthesis?.value ?: 65535

                val resolver = (content.resolver) as Resolver
                // resolve receives the family, weight, style and synthesis values derived from the
                // span above.
                val result = (resolver.fontFamilyResolver as FontFamilyResolver).resolve(
                    family,
                    weight,
                    style,
                    synthesis
                )
                val resolved: Any?
                if (result !is Loaded) {
                    val previousHolder = resolver.resolvedTypefaces
                    val holder = TaggedHolder(result, previousHolder)
                    resolver.resolvedTypefaces = holder
                    resolved = holder.value
                } else {
                    resolved = result.value
                }
                // The resolved value must be a Typeface, or this cast throws.
                val typeface = resolved as Typeface
                val spanStyle = TypefaceSpan(
                    typeface,
                    1
                )
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                // start..end does not take the typeface.
                item.setSpan(spanStyle, start, end, 33)
                return Unit
            }

            19 -> {
                val item = receiver as AlarmState
                val content = argument as Function1<*, *>
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.skipCheck(changed and 1, (changed and 17) != 16)) {
                    // Switch 19 provides the theme's content color as ContentColors.local to the
                    // navigator content, which is remembered under a fixed key.
                    CompositionLocalProviders.provide(
                        ContentColors.local.provides(composer.consume(ThemeLocals.contentColor)),
                        ComposableLambdas.rememberLambda(
                            -1025519693,
                            composer,
                            NavigatorLambda(item, content)
                        ),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val item = receiver as StatRow
                val content = argument as StatSection
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.skipCheck(changed and 1, (changed and 17) != 16)) {
                    // Switch 20 passes the row's label, away and home values, the section title
                    // and the description; the boolean is false for every row.
                    MatchupScreens.showBodyText(
                        item.label,
                        item.awayValue,
                        item.homeValue,
                        content.title,
                        item.description,
                        false,
                        composer,
                        0,
                        32
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val item = receiver as PitchersRow
                val content = argument as Function1<*, *>
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.skipCheck(changed and 1, (changed and 17) != 16)) {
                    // Switch 21 hands the pitchers row and its callback to StatCard.
                    MatchupUiKt.StatCard(item, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val item = receiver as Map<String, *>
                val content = argument as ArgHolder
                val index = p1 as Int
                val value = p2 as String
                val navType = p3 as NavType
                // Switch 22 adds one named argument to the route holder. p2 is the argument name,
                // p1 its element index in the serializer's descriptor, and p3 its NavType. A name
                // missing from the map makes the !! throw a NullPointerException.
                val values = item[value]!!

                val list = values as List<*>
                // The argument goes into the path only when its NavType is not NavTypeQuery and
                // the descriptor marks the element as required. An optional element or a query
                // type goes into the query instead.
                val isPath =
                    navType !is NavTypeQuery && !(content.serializer as KSerializer<*>).descriptor.isElementOptional(index)
                val ordinal = (if (isPath) ArgKind.PATH else ArgKind.QUERY).ordinal
                // Ordinal 0 takes the path branch below and ordinal 1 the query branch; any other
                // ordinal throws NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    // Each value is added as its own query entry under the same name, so an empty
                    // list adds nothing.
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        content.addQuery(value, iterator.next() as String)
                    }
                } else {
                    // A path argument needs exactly one value; zero or several values throw
                    // IllegalArgumentException with the count.
                    if (list.size != 1) {
                        val s1 = "Expected one value for argument " + value + ", found " + list.size + "values instead."
                        throw IllegalArgumentException(s1)
                    }
                    val single = list.first() as String
                    // The value is appended after a slash: a path of team and a value of 42 become
                    // team/42.
                    content.path = (content.path as String) + "/" + single
                }
                return Unit
            }

            23 -> {
                val item = receiver as OddsHeader
                val content = argument as Function1<*, *>
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.skipCheck(changed and 1, (changed and 17) != 16)) {
                    // Switches 23 and 24 draw the same section header, from the receiver's label
                    // and button bar state.
                    SectionHeaders.showSection(
                        null,
                        item.label,
                        item.buttonBarState,
                        content,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val item = receiver as PreviousGamesHeader
                val content = argument as Function1<*, *>
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.skipCheck(changed and 1, (changed and 17) != 16)) {
                    SectionHeaders.showSection(
                        null,
                        item.label,
                        item.buttonBarState,
                        content,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                val item = receiver as Row
                val content = argument as Function1<*, *>
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.skipCheck(changed and 1, (changed and 17) != 16)) {
                    // Switch 25 draws a match row, and switch 26 below draws a head-to-head game
                    // row; both pass the captured callback through.
                    MatchViewsKt.matchRow(item, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                val item = receiver as HeadToHeadRow
                val content = argument as Function1<*, *>
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.skipCheck(changed and 1, (changed and 17) != 16)) {
                    MatchViewsKt.gameRow(item, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                val item = receiver as Function1<*, *>
                val e = p1 as Throwable
                val context = p3 as TaskContext
                // Switch 27 passes the receiver function, the captured argument and the task
                // context from p3 to TaskRunner.run.
                TaskRunner.run(item, argument, context)
                return Unit
            }

            28 -> {
                val item = receiver as PlateInfo
                val content = argument as Function1<*, *>
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.skipCheck(changed and 1, (changed and 19) != 18)) {
                    // Switch 28 folds in the scope's change state as switch 10 does, and aligns
                    // the plate appearance section within the item scope.
                    BaseballPitchUiKt.PlateAppearanceSection(
                        item,
                        LazyItemScope.align(scope, BaseModifier.instance),
                        content,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Every switchId not matched above lands here and renders a week row, so the casts
                // below throw if the receiver is not a CalendarWeek.
                val item = receiver as CalendarWeek
                val content = argument as Function1<*, *>
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.skipCheck(
                        changed and 1,
                        (changed and 17) != 16
                    )
                ) {
                    ScheduleUi.weekRow(item, content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
