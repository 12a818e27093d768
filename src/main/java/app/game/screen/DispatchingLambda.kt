/*
 * Packs many rendering paths behind one two-argument function object. A tag and two captured
 * values are fixed at construction, and each call with a composer and an integer of change flags
 * renders the composable that the tag picks. Tags 0 through 28 each have their own branch, and
 * every other tag falls to the team card branch. Most branches cast both values and forward them
 * with a constant passed through updateChangedFlags. Tags 1, 23 and 26 read the caller's flags,
 * decide whether to run or skip to the group end, and do their own work. Casts happen only at call
 * time, so a tag paired with values of the wrong types fails at invocation, not at construction.
 */
package app.game.screen

import alerts.AlertComposables
import alerts.AlertList
import alerts.AlertState
import alerts.AlertSummary
import alerts.TextAlert
import android.graphics.drawable.Drawable
import androidx.compose.foundation.layout.HorizontalAlignElement
import callbacks.Action
import callbacks.EventCallback
import cards.CardDetailState
import cards.CardState
import cardviews.CardComposables
import com.moloco.sdk.internal.publisher.d0_2
import common.CommonComposables
import composeruntime.ComposeFlags
import composeruntime.UiComposer
import details.DetailComposables
import dialogs.DialogComposables
import drawables.DrawableRenderer
import drawables.SelectionViews
import entries.EntryState
import eventdata.EventState
import eventviews.EventComposables
import feeds.FeedItem
import feeds.FeedSection
import app.injury.FeedComposables
import graphics.ImageSource
import grids.GridComposables
import images.ImageComposables
import itemlists.ItemList
import labels.LabelComposables
import listdata.ListState
import listings.ListingComposables
import listings.ListingFilterState
import listings.ListingHeaderState
import listings.ListingState
import listings.ListingViews
import lists.ListComposables
import overview.OverviewComposables
import overview.OverviewState
import results.ResultsComposables
import results.ResultsState
import scaling.ScaleMode
import app.messages.ScoreComposables
import scoring.ScoreState
import screens.ScreenComposables
import sectiondata.SectionState
import selection.SelectionOptions
import selection.SelectionState
import summary.SummaryComposables
import summary.SummaryDetailState
import summary.SummaryListState
import tables.TableComposables
import tables.TableState
import teamcards.TeamCardComposables
import teamrows.TeamRowComposables
import teams.TeamCardState
import teams.TeamListState
import teams.TeamRowState
import teamviews.TeamListComposables
import textunit.TextSize
import ui.ViewModifier
import units.TextUnits
import widget.EmptyWidgetModifier
import widget.WidgetLocals
import widget.WidgetModifier
import widgetcolor.ColorSource
import widgetdata.MoreCount
import widgettext.FontWeightValue
import widgettext.TextAlignValue
import widgettext.TextStyleSpec
import widgettheme.WidgetColors

/**
 * Composable content lambda taking (composer, changed flags); [tag] selects which
 * composable is rendered with the two captured values.
 */
class DispatchingLambda(
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Unit> {

    // The second argument is ignored; the third selects the branch.
    constructor(first: Any?, ignored: Int, tag: Int, second: Any?) : this(tag, first, second)

    /**
     * Builds a tag 1 instance with the label in first and the count in second, the same slots the
     * tag 1 branch casts them back from.
     */
    constructor(more: MoreCount, label: String) : this(1, label, more)

    /**
     * Expects p1 to be the composer and p2 the changed flags as an Int. Only tags 1, 23 and 26
     * read p2; every other branch ignores it and passes its own constant through
     * updateChangedFlags.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        // Any tag outside 0..28, negative values included, reaches the else branch and is treated
        // as a team card.
        when (tag) {
            0 -> {
                // Tag 0 expects first to be the label text and second its horizontal alignment.
                LabelComposables.AlignedLabel(first as String, second as HorizontalAlignElement, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            1 -> {
                val more = second as MoreCount
                val label = first as String
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // The low bit of changed is the first argument, and the second is false only when
                // the two lowest bits are exactly 2. For example, changed = 2 gives (0, false),
                // changed = 3 gives (1, true) and changed = 0 gives (0, true). When shouldExecute
                // returns false, nothing is drawn and the group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier: WidgetModifier = CommonComposables.baseModifier(EmptyWidgetModifier.INSTANCE)
                    // With count 3 and label "games" this reads "3 more games, tap to open app.";
                    // the label is inserted exactly as given.
                    val text = "${more.count} more $label, tap to open app."
                    val fontSize = TextUnits.sp(15)
                    // The text color comes from the value provided through
                    // WidgetLocals.localColors at this point in the tree, and the cast fails if
                    // that value is not a WidgetColors.
                    val color: ColorSource = (composer.consume(WidgetLocals.localColors) as WidgetColors).textColor
                    // Draws the text at 15 sp and weight 400 in that color, with the remaining
                    // arguments passed as fixed values.
                    d0_2.g(text, modifier, TextStyleSpec(color, TextSize(fontSize), FontWeightValue(400), TextAlignValue(3), 104), 0, composer, 0, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                ScreenComposables.SectionScreen(first as SectionState, second as EventCallback, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            3 -> {
                // The cast checks only that second is some two-argument function; its parameter
                // and result types are not checked here.
                ListComposables.ListScreen(first as ListState, second as Function2<*, *, *>, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            4 -> {
                CardComposables.CardContent(first as ViewModifier, second as CardState, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            5 -> {
                CommonComposables.EntryContent(first as EntryState, second as ViewModifier, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            6 -> {
                DetailComposables.DetailContent(first as ViewModifier, second as CardDetailState, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            7 -> {
                EventComposables.EventContent(first as ViewModifier, second as EventState, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            8 -> {
                // Only the outer types are checked: first must be a List and second a Collection,
                // and their element types are not verified.
                GridComposables.ItemGrid(first as List<*>, second as Collection<*>, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            9 -> {
                ImageComposables.Picture(first as ImageSource, second as ScaleMode, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            10 -> {
                OverviewComposables.OverviewScreen(first as OverviewState, second as EventCallback, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            11 -> {
                SummaryComposables.SummaryList(first as SummaryListState, second as EventCallback, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            12 -> {
                SummaryComposables.SummaryDetail(first as SummaryDetailState, second as EventCallback, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            13 -> {
                ResultsComposables.ResultsScreen(first as ResultsState, second as EventCallback, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            14 -> {
                SelectionViews.SelectionContent(first as SelectionState, second as SelectionOptions, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            // Unlike the other branches, this one calls a member on the renderer held in first,
            // and it passes 49 rather than 1 to updateChangedFlags.
            15 -> {
                (first as DrawableRenderer).Render(second as Drawable, p1 as UiComposer, ComposeFlags.updateChangedFlags(49))
            }
            16 -> {
                ListingComposables.ListingContent(first as ListingState, second as EventCallback, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            17 -> {
                ListingViews.FilterContent(first as ListingFilterState, second as EventCallback, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            18 -> {
                ListingViews.HeaderContent(first as ListingHeaderState, second as EventCallback, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            19 -> {
                ScoreComposables.ScoreContent(first as ScoreState, second as ViewModifier, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            20 -> {
                // The two actions are passed in stored order, so swapping first and second at
                // construction swaps which action reaches which dialog parameter.
                DialogComposables.ConfirmDialog(first as Action, second as Action, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            21 -> {
                TableComposables.TableScreen(first as TableState, second as EventCallback, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            22 -> {
                TeamListComposables.TeamList(first as TeamListState, second as ViewModifier, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            23 -> {
                val section = first as FeedSection
                // Typed as Iterable so firstOrNull can scan it. Each element visited is cast to
                // FeedItem, so an element of another type met before a match throws.
                val items: Iterable<*> = second as ItemList
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // Uses the same run-or-skip test as tag 1. If section.info.id is 7 and the items'
                // section ids are [4, 7, 7], the scan stops at the second item. The match is
                // passed with flags 0 rather than the caller's changed value.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // First item belonging to this section, or null when none matches.
                    val match = items.firstOrNull { (it as FeedItem).sectionId == section.info.id } as FeedItem?
                    FeedComposables.SectionContent(section, match, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                // Here second is cast to a non-null FeedItem, so a null item throws, whereas the
                // tag 23 branch can pass null.
                FeedComposables.SectionContent(first as FeedSection, second as FeedItem, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            25 -> {
                TeamRowComposables.TeamRow(first as TeamRowState, second as ViewModifier, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            26 -> {
                val state = first as AlertState
                val onEvent = second as EventCallback
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // TextAlert is tested before AlertList, so a state that is both takes the text
                    // path.
                    if (state is TextAlert) {
                        // Each path opens a replace group with its own integer and closes it with
                        // end(false) right after its content, so opens and closes stay paired on
                        // every path that renders.
                        composer.startReplaceGroup(287837664)
                        ScreenComposables.MessageText(state.text, 0, composer, null)
                        composer.end(false)
                    } else {
                        if (state !is AlertList) {
                            // Closes an empty group and yields the error for an unhandled alert type.
                            throw com.google.android.gms.measurement.internal.a.j(287835607, composer, false)
                        }
                        composer.startReplaceGroup(287840712)
                        // onEvent is used only on this path; the text path needs just the message
                        // string.
                        AlertComposables.AlertListContent(state, onEvent, composer, 0)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                AlertComposables.AlertSummaryContent(first as AlertSummary, second as EventCallback, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            28 -> {
                // Renders the same content as the list path of tag 26, but without the type check
                // or replace group, and with flags from updateChangedFlags instead of 0.
                AlertComposables.AlertListContent(first as AlertList, second as EventCallback, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
            else -> {
                // Reached for tag 29 and every other unmatched value, so a pair built for a
                // missing tag fails at these casts.
                TeamCardComposables.TeamCard(first as TeamCardState, second as ViewModifier, p1 as UiComposer, ComposeFlags.updateChangedFlags(1))
            }
        }
    }
}
