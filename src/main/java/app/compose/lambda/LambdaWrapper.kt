/*
 * Runs one of thirty bodies behind a single three-argument function object, picked by caseIndex,
 * with captured cast to a fixed type for each body. Most bodies draw composable content: they read
 * a SlotComposer from p1 and a bit-packed int from p2, run their content only when
 * composer.shouldExecute agrees, and otherwise call skipToGroupEnd. Bodies that take a layout or
 * list scope in p0 first add a scope-changed bit to that int. The other bodies measure and place a
 * node, forward a cancellation cause, add one navigation argument to a RouteBuilder, or build a
 * SuspendBlock. Every body returns Unit except the measuring body and the SuspendBlock body.
 */
package app.compose.lambda

import ads.AdFormat
import ads.AdSize
import articles.ArticleItem
import articleviews.ArticleComposables
import blocks.SuspendBlock
import boxscore.BoxscoreComposables
import boxscore.BoxscoreNotes
import boxscore.BoxscoreNotesComposables
import boxscore.BoxscoreSection
import boxscore.BoxscoreTotals
import cancellation.CancellationCallback
import channels.ChannelScope
import com.selterex.domain.model.ads.AdScreen
import common.SharedUi
import components.ModifierExtensions
import components.SharedComposables
import composablelambda.ComposableLambdas
import draft.DraftPickInfo
import app.schedule.filter.FilterComposables
import filters.FilterRowItem
import gamecards.GameCardComposables
import games.GameCardItem
import games.GameSummaryItem
import glance.GlanceLocals
import glance.GlanceModifierRoot
import glancelayout.GlanceAlignment
import glancerow.GlanceRows
import glancesize.GlanceSizing
import glancespace.GlancePadding
import glancetext.FontWeightValue
import glancetext.GlanceTextStyle
import glancetext.TextAlignment
import glancetheme.GlanceColors
import graphics.ColorPalette
import headers.HeaderComposables
import kotlinx.serialization.KSerializer
import layout.BoxContentScope
import layout.BoxPolicies
import layout.ColumnContentScope
import layout.LayoutHelpers
import layout.PlacementLambda
import layout.RowContentScope
import lazylist.ListItemScope
import listitems.IconItem
import listitems.SpacerItem
import material.IconViews
import material.MaterialLocals
import material.Texts
import measurement.MeasurableNode
import measurement.MeasuringScope
import nav.ArgumentType
import nav.CollectionArgumentType
import nav.NavigationController
import navroute.ParamType
import node.NodeSetters
import players.PlayerComposables
import players.PlayerItem
import pointer.PointerChange
import resources.ResourceLoader
import routes.RouteBuilder
import runtime.ComposableSwitchLambda
import runtime.ComposeRuntime
import runtime.ComposerConstants
import runtime.SlotComposer
import scoreboard.ScoreboardComposables
import scoreboard.ScoreboardFooter
import scoreboard.ScoreboardHeader
import scoreboard.ScoreboardRow
import search.SearchFieldState
import shapes.CornerShapes
import shared.CapturedAction
import shared.ComposeHelpers
import stats.StatsHeader
import streams.Upstream
import strings.StringConcat
import tables.TableComposables
import tables.TableHeader
import tables.TableRowItem
import tables.TableSection
import teams.TeamComposables
import teams.TeamRow
import text.DragHandleState
import text.MinSizeModifier
import theme.AppTheme
import theme.ThemeLocals
import topbar.TopBarIconAction
import topbar.TopBarIconContent
import topbar.TopBarMenuAction
import topbar.TopBarMenuContent
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import units.SizeConstraints
import units.TextSize
import visuals.ImageViews
import visuals.Scrolling
import app.widget.WidgetComposables
import widget.WidgetGame
import widget.WidgetMatchup

/**
 * Composable content blocks and callbacks merged into one class; [caseIndex] selects the body that runs
 * for the [captured] value.
 */
class LambdaWrapper(
    val captured: Any?,
    val caseIndex: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * The argument slots mean different things in each body: p0 may be a scope, cause, index or
     * unused, and p1 and p2 may be a composer and flags, a measurable and constraints, or a name
     * and type. Each cast throws ClassCastException when the caller passes a type other than the
     * one the selected body expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Any caseIndex outside 0 to 28, negatives included, reaches the else body and must
        // therefore carry a GameSummaryItem.
        when (caseIndex) {
            // Feeds each pointer position to the captured state's tracker; p0 and p2 are ignored.
            0 -> {
                val b = captured as DragHandleState
                val current = p1 as PointerChange
                val position = current.position
                b.tracker.update(position)
                return Unit
            }
            1 -> {
                val b = captured as TableSection
                val composer = p1 as SlotComposer
                val intValue = p2 as Int
                // The skip test passes bit 0 of the flags and whether bits 0 and 4 differ from bit
                // 4 alone: flags 16 give 16 and 0x11 = 16, so content is skipped unless
                // shouldExecute decides otherwise, while flags 17 give 17, so content runs.
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    TableComposables.Section(b, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Draws one table row from the captured item's label, primary, secondary and trailing
            // values, using the same flag test as the table section body.
            2 -> {
                val b = captured as TableRowItem
                val composer = p1 as SlotComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    SharedComposables.ListRow(b.label, b.primary, b.secondary, false, b.trailing, true, composer, 199680, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Draws only the header title; the other HeaderText arguments are left at null or
            // zero.
            3 -> {
                val b = captured as TableHeader
                val composer = p1 as SlotComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    HeaderComposables.HeaderText(null, b.title, 0, null, composer, 0, 13)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val b = captured as NavigationController
                val composer = p1 as SlotComposer
                // The remembered action is rebuilt when the controller instance differs from the
                // one seen on the last pass, or when nothing has been remembered yet.
                val changed = composer.changedInstance(b)
                var action = composer.rememberedValue()
                // Storing the new action with updateRememberedValue lets later passes reuse the
                // same CapturedAction while the controller stays the same.
                if (changed || action === ComposerConstants.EMPTY) {
                    action = CapturedAction(b, 10)
                    composer.updateRememberedValue(action)
                }
                // This body has no skip test, so the call to d0_2.f is made on every invocation.
                com.moloco.sdk.internal.publisher.d0_2.f(null, action as () -> Unit, composer, 0)
                return Unit
            }
            5 -> {
                val b = captured as SpacerItem
                val scope = p0 as ListItemScope
                val composer = p1 as SlotComposer
                var intValue = p2 as Int
                // When neither bit 1 nor bit 2 is set, the body records whether the scope changed:
                // with flags 0 and a changed scope the value becomes 4, and with an unchanged
                // scope it becomes 2.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(scope)) 4 else 2
                }
                // The mask 0x13 adds bit 1 to the skip test: flags 18 (bits 1 and 4) give 18 and
                // 0x13 = 18, so content may be skipped, while flags 20 give 16, so content runs.
                if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    LayoutHelpers.Spacer(
                        composer,
                        ListItemScope.itemModifier(
                            scope,
                            androidx.compose.foundation.layout.d_2.d(EmptyModifier.INSTANCE, b.height)
                        )
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Draws the captured icon resource tinted with the theme icon color, with an empty
            // content description.
            6 -> {
                val b = captured as IconItem
                val composer = p1 as SlotComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    IconViews.Icon(
                        ResourceLoader.painter(b.iconRes, composer),
                        "",
                        null,
                        (composer.consume(ThemeLocals.appTheme) as AppTheme).colors.icon,
                        composer,
                        48,
                        4
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val b = captured as FilterRowItem
                val scope = p0 as RowContentScope
                val composer = p1 as SlotComposer
                var intValue = p2 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    val alignment = Alignments.centerVertically
                    // The label is centered vertically and takes weight 1, so it fills the row
                    // width that the filter options leave free.
                    val modifier = RowContentScope.weight(scope, scope.align(EmptyModifier.INSTANCE, alignment), 1.0f)
                    val title = b.title
                    val fontSize = SharedUi.sp(16)
                    Texts.Label(
                        title, modifier, (composer.consume(ThemeLocals.appTheme) as AppTheme).textColors.primary,
                        fontSize, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 24576, 0, 262120
                    )
                    // Only bits 1 to 3 of the flags (mask 0xe) are passed on, so FilterOptions
                    // receives the scope-changed bit computed above; for flags 5 it receives 4.
                    FilterComposables.FilterOptions(scope, b.options, composer, intValue and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Lays out a logo, a spacer and the team name in the row scope, with the logo clipped
            // to rounded corners of 6.
            8 -> {
                val b = captured as TeamRow
                val scope = p0 as RowContentScope
                val composer = p1 as SlotComposer
                var intValue = p2 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    val base = EmptyModifier.INSTANCE
                    val logoModifier = ModifierExtensions.clip(
                        androidx.compose.foundation.layout.d_2.i(base, 28f),
                        CornerShapes.rounded(6f)
                    )
                    ImageViews.Image(ResourceLoader.painter(b.logoRes, composer), b.name, logoModifier, null, null, 0.0f, composer, 0)
                    LayoutHelpers.Spacer(composer, androidx.compose.foundation.layout.d_2.m(base, 10f))
                    // Weight 1 on an empty modifier gives the name all row width left after the
                    // logo and spacer.
                    val nameModifier = RowContentScope.weight(scope, base, 1.0f)
                    TeamComposables.TeamName(0, 0, composer, b.name, nameModifier)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val b = captured as DraftPickInfo
                val scope = p0 as ColumnContentScope
                val composer = p1 as SlotComposer
                var intValue = p2 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    val base = EmptyModifier.INSTANCE
                    // Text only appears for a note that is not null, empty or whitespace; the ad
                    // banner and bottom spacer after it are drawn in both cases.
                    if (!b.note.isNullOrBlank()) {
                        // Each branch opens a replace group with its own key, so the runtime keeps
                        // the note and no-note layouts apart when the note appears or disappears.
                        composer.startReplaceGroup(-1498439632)
                        val modifier = androidx.compose.foundation.layout.a.j(
                            Scrolling.scrollable(
                                ColumnContentScope.columnItem(scope, base),
                                Scrolling.rememberScroll(composer),
                                true,
                                true
                            ),
                            20f,
                            18f
                        )
                        val note = b.note
                        val fontSize = SharedUi.fractionalSp(15.5)
                        val lineHeight = SharedUi.fractionalSp(20.5)
                        Texts.Label(
                            note, modifier, (composer.consume(ThemeLocals.appTheme) as AppTheme).textColors.secondary,
                            fontSize, null, null, null, 0L, null, null, lineHeight, 0,
                            false, 0, 0, null, composer, 24576, 48, 260072
                        )
                    } else {
                        composer.startReplaceGroup(-1501341356)
                    }
                    // This closes whichever replace group the branch opened; leaving it out would
                    // unbalance the composer's groups.
                    composer.endGroup(false)
                    val format = AdFormat.Banner
                    val adScreen = AdScreen.DraftPick
                    // The banner is always requested for the draft pick ad screen in banner format
                    // at the standard size.
                    SharedUi.AdBanner(null, format, AdSize.standard, adScreen, null, null, false, 0.0f, 0.0f, composer, 432, 497)
                    LayoutHelpers.Spacer(composer, LayoutHelpers.bottomInsetPadding(base))
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Draws one article row for the captured item, skipped by the same flag test as the
            // other row bodies.
            10 -> {
                val b = captured as ArticleItem
                val composer = p1 as SlotComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    ArticleComposables.ArticleRow(b, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val b = captured as WidgetMatchup
                val composer = p1 as SlotComposer
                val topLine = b.topLine
                val topFontSize = SharedUi.sp(12)
                val themeLocal = GlanceLocals.theme
                val topColor = (composer.consume(themeLocal) as GlanceColors).secondaryText
                // This body has no skip test: both text lines and the row are emitted on every
                // invocation, each line at size 12 and weight 400 in the theme's secondary text
                // color.
                com.moloco.sdk.internal.publisher.d0_2.g(
                    topLine, null,
                    GlanceTextStyle(topColor, TextSize(topFontSize), FontWeightValue(400), TextAlignment(3), 104), 0, composer, 0, 10
                )
                val rowModifier = GlancePadding.padding(GlanceSizing.fillWidth(GlanceModifierRoot.INSTANCE), 0.0f, 0, 1)
                // The row content is a ComposableSwitchLambda over the same matchup with index 13,
                // remembered under a fixed key so the same lambda is reused across passes.
                val rowContent = ComposableLambdas.rememberLambda(-1730435915, composer, ComposableSwitchLambda(b, 13))
                GlanceRows.Row(rowModifier, GlanceAlignment.center, rowContent, composer, 384, 0)
                val bottomLine = b.bottomLine
                val bottomFontSize = SharedUi.sp(12)
                val bottomColor = (composer.consume(themeLocal) as GlanceColors).secondaryText
                com.moloco.sdk.internal.publisher.d0_2.g(
                    bottomLine, null,
                    GlanceTextStyle(bottomColor, TextSize(bottomFontSize), FontWeightValue(400), TextAlignment(3), 104), 0, composer, 0, 10
                )
                return Unit
            }
            // Draws the captured game row on every invocation, with no skip test and ignoring p0
            // and p2.
            12 -> {
                val b = captured as WidgetGame
                val composer = p1 as SlotComposer
                WidgetComposables.GameRow(b, composer, 0)
                return Unit
            }
            13 -> {
                // Measures with the minimum size coerced into the incoming constraints.
                val b = captured as MinSizeModifier
                val scope = p0 as MeasuringScope
                val measurable = p1 as MeasurableNode
                val constraints = p2 as SizeConstraints
                // The minimum size is packed into one Long: the upper 32 bits hold the width and
                // the lower 32 bits the height, so a value of (40 shl 32) or 20 gives width 40 and
                // height 20.
                val minSize = b.minSize
                val value = constraints.value
                val minWidth = SizeConstraints.minWidth(value)
                val sameValue = constraints.value
                // Each dimension of the minimum goes to y0_2.s with the incoming minimum and
                // maximum for that axis, and the result replaces that axis minimum in a copy of
                // the constraints.
                val placeable = measurable.measure(
                    SizeConstraints.copy(
                        value,
                        androidx.glance.appwidget.protobuf.y0_2.s(
                            (minSize shr 32).toInt(), minWidth, SizeConstraints.maxWidth(sameValue)
                        ),
                        0,
                        androidx.glance.appwidget.protobuf.y0_2.s(
                            (0xffffffffL and minSize).toInt(), SizeConstraints.minHeight(sameValue), SizeConstraints.maxHeight(sameValue)
                        ),
                        0,
                        10
                    )
                )
                val width = placeable.width
                val height = placeable.height
                // The layout takes the size the child measured to, so the node reports exactly
                // that width and height with no alignment lines.
                val placement = PlacementLambda(placeable, 6)
                return scope.layout(width, height, emptyMap(), placement)
            }
            // Runs the top bar icon content with the local content color set to the theme icon
            // color, so the icon picks up that tint.
            14 -> {
                val b = captured as TopBarIconAction
                val composer = p1 as SlotComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    // The content lambda is remembered under a fixed key, so TopBarIconContent is
                    // built once for this group rather than on every pass.
                    ComposeRuntime.provideLocal(
                        MaterialLocals.contentColor.provides(composer.consume(ThemeLocals.iconColor)),
                        ComposableLambdas.rememberLambda(2018231086, composer, TopBarIconContent(b)),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Same as the icon action body, but wraps TopBarMenuContent under its own key.
            15 -> {
                val b = captured as TopBarMenuAction
                val composer = p1 as SlotComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    ComposeRuntime.provideLocal(
                        MaterialLocals.contentColor.provides(composer.consume(ThemeLocals.iconColor)),
                        ComposableLambdas.rememberLambda(27563545, composer, TopBarMenuContent(b)),
                        composer,
                        56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Draws only the stats header title, with the same arguments the table header body
            // passes.
            16 -> {
                val b = captured as StatsHeader
                val composer = p1 as SlotComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    HeaderComposables.HeaderText(null, b.title, 0, null, composer, 0, 13)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Forwards the cancellation cause to the captured callback; p1 and p2 are ignored.
            17 -> {
                val b = captured as CancellationCallback
                val cause = p0 as Throwable
                b.invoke(cause)
                return Unit
            }
            18 -> {
                val b = captured as SearchFieldState
                val innerTextField = p0 as Function2<SlotComposer, Int, Any?>
                val composer = p1 as SlotComposer
                var intValue = p2 as Int
                if ((intValue and 6) == 0) {
                    // Here p0 is the inner text field function, so the changed bit comes from
                    // changedInstance on that function instead of from a scope.
                    intValue = intValue or if (composer.changedInstance(innerTextField)) 4 else 2
                }
                if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val modifier = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE)
                    val factory = NodeSetters.factory
                    // A reusable layout node is opened by hand: a new node is created while
                    // inserting, and the existing node is reused otherwise.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeRuntime.setNodeValue(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, so an unchanged hash costs no node update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeRuntime.setNodeValue(composer, modifier, NodeSetters.setModifier)
                    // The gray placeholder appears only while the query is empty; each branch
                    // opens its own replace group, which the next line closes.
                    if (b.query.length == 0) {
                        composer.startReplaceGroup(1928892381)
                        val fontSize = SharedUi.sp(16)
                        Texts.Label(
                            "Search", null, ColorPalette.gray, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 24966, 0, 262122
                        )
                    } else {
                        composer.startReplaceGroup(1925531051)
                    }
                    composer.endGroup(false)
                    // The inner field is drawn after the placeholder, so it is placed over the
                    // placeholder in the top-start box.
                    innerTextField.invoke(composer, intValue and 0xe)
                    // Closes the node opened by startReusableNode; it must follow all content
                    // emitted into that node.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Draws one scoreboard row for the captured item, skipped by the standard flag test.
            19 -> {
                val b = captured as ScoreboardRow
                val composer = p1 as SlotComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    ScoreboardComposables.Row(b, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Draws the scoreboard footer for the captured item, skipped by the standard flag
            // test.
            20 -> {
                val b = captured as ScoreboardFooter
                val composer = p1 as SlotComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    ScoreboardComposables.Footer(b, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val b = captured as ScoreboardHeader
                val scope = p0 as BoxContentScope
                val composer = p1 as SlotComposer
                var intValue = p2 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    val base = EmptyModifier.INSTANCE
                    // The same 10 offset is applied on the left title's start side and the right
                    // title's end side, so the two titles sit symmetrically about the centered
                    // title.
                    val edgePadding = 10f
                    HeaderComposables.HeaderText(
                        scope.align(androidx.compose.foundation.layout.a.m(base, edgePadding, 0.0f, 0.0f, 0.0f, 14), Alignments.centerStart),
                        b.leftTitle, 5, null, composer, 0, 8
                    )
                    HeaderComposables.HeaderText(scope.align(base, Alignments.center), b.centerTitle, 3, null, composer, 0, 8)
                    HeaderComposables.HeaderText(
                        scope.align(androidx.compose.foundation.layout.a.m(base, 0.0f, 0.0f, edgePadding, 0.0f, 11), Alignments.centerEnd),
                        b.rightTitle, 6, null, composer, 0, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Adds one navigation argument to the captured builder: p0 is the argument index, p1
            // its name and p2 its type.
            22 -> {
                val b = captured as RouteBuilder
                val intValue = p0 as Int
                val argName = p1 as String
                val navType = p2 as ArgumentType
                // An argument becomes a path parameter only when its type is not a collection type
                // and the serializer marks its element as required. A collection type or an
                // optional element makes it a query parameter.
                val ordinal = (if (navType !is CollectionArgumentType &&
                    !(b.serializer as KSerializer<*>).descriptor.isElementOptional(intValue)
                ) ParamType.PATH else ParamType.QUERY).ordinal
                // Ordinal 0 appends a path segment and ordinal 1 adds a query entry; any other
                // ordinal throws NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The query value is the name in braces: an argument named season adds the
                    // entry season with value {season}.
                    b.addQuery(argName, "{" + argName + "}")
                } else {
                    // The path grows by a slash and the joined placeholder, so a path of game
                    // gains a new segment after game/.
                    val placeholder = StringConcat.join('}', "{", argName)
                    b.path = (b.path as String) + "/" + placeholder
                }
                return Unit
            }
            // Draws one boxscore section for the captured item, skipped by the standard flag test.
            23 -> {
                val b = captured as BoxscoreSection
                val composer = p1 as SlotComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    BoxscoreComposables.Section(b, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Draws the boxscore totals for the captured item, skipped by the standard flag test.
            24 -> {
                val b = captured as BoxscoreTotals
                val composer = p1 as SlotComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    BoxscoreComposables.Totals(b, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Passes only the notes of the captured value to the notes composable.
            25 -> {
                val b = captured as BoxscoreNotes
                val composer = p1 as SlotComposer
                val intValue = p2 as Int
                if (composer.shouldExecute(intValue and 1, (intValue and 0x11) != 16)) {
                    BoxscoreNotesComposables.Notes(b.notes, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Nothing is collected here: the body builds a SuspendBlock from p2, the upstream and
            // the channel scope and returns it instead of Unit, so the caller decides when it
            // runs.
            26 -> {
                val b = captured as Upstream
                val channelScope = p0 as ChannelScope
                return SuspendBlock(p2, b, channelScope, 8)
            }
            27 -> {
                val b = captured as PlayerItem
                val scope = p0 as ListItemScope
                val composer = p1 as SlotComposer
                var intValue = p2 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    // The list item modifier from the scope is the only modifier given to the
                    // player row.
                    PlayerComposables.PlayerRow(b, ListItemScope.itemModifier(scope, EmptyModifier.INSTANCE), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Draws the captured card's game with the item modifier, passing false and the mask 4
            // to GameCard.
            28 -> {
                val b = captured as GameCardItem
                val scope = p0 as ListItemScope
                val composer = p1 as SlotComposer
                var intValue = p2 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    GameCardComposables.GameCard(b.game, ListItemScope.itemModifier(scope, EmptyModifier.INSTANCE), false, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Draws the summary card with the item modifier, using the same scope-changed flag
                // handling as the other list item bodies.
                val b = captured as GameSummaryItem
                val scope = p0 as ListItemScope
                val composer = p1 as SlotComposer
                var intValue = p2 as Int
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute(intValue and 1, (intValue and 0x13) != 18)) {
                    SharedComposables.SummaryCard(b, ListItemScope.itemModifier(scope, EmptyModifier.INSTANCE), false, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
