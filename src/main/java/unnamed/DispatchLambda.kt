/*
 * Holds one Function2 class that acts as many small two-argument callbacks at once, picking the
 * behaviour by the integer kind fixed at construction and casting the captured object and both
 * arguments to the types that behaviour needs. Most kinds are Compose content or restart lambdas
 * that take a Composer and an Int of changed flags and then either emit UI or skip their group.
 * The rest handle other work: launching a drag coroutine, logging download retries, forwarding
 * media progress, storing ad view sizes and button state, computing alignment offsets, hit-testing
 * rectangles and deriving a popup menu's pivot point. No state is shared between calls beyond the
 * captured object, so each invocation depends only on kind, captured and the two arguments.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.RectF
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.platform.LocalContext
import asyncimages.AsyncImages
import bottom.BottomComposables
import channels.EventProducer
import channels.EventScope
import checks.Preconditions
import chunkeddownload.ChunkedMediaDownloader
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.MediaStreamEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.Progress
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.CompanionAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonType
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ViewSize
import com.scores.schedule.stats.football.nfl.R
import app.drawer.MenuItem
import app.drawer.MenuKt
import fonts.FontWeights
import app.gamestats.GameStats
import gamestats.GameSummary
import gamestats.STGroup
import app.gamestats.ScreenState
import geometry.Size
import gestures.LoaderStore
import gestures.LoaderStoreLambda
import graphics.ColorValue
import graphics.Colors
import graphics.TrackingUtilsLegacy
import headers.ListUtils
import helpers.Helpers
import app.home.ScoresViewModel
import imagecomposables.ImageComposables
import images.CachePolicy
import images.ImageRequestBuilder
import images.ImageRequests
import kotlinx.coroutines.launch
import labels.ResourceLabel
import layouts.Arrangements
import layouts.Columns
import layouts.Rows
import layouts.Spacers
import leaders.TeamDisplayName
import legacydownload.LegacyMediaDownloader
import app.legend.LegendState
import app.legend.LegendViewModel
import legendui.LegendComposables
import material.MaterialComponents
import material.MenuConstants
import material.TeamFormattingKt
import material.Texts
import node.UiNodeOps
import painter.PainterResources
import app.ads.layout.HeaderInfo
import player.PlayerProfile
import app.ads.layout.PlayerProfileScreen
import app.ads.layout.Stat
import requests.RequestContext
import ui.tabs.Labeled
import retry.RetryContext
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import app.functions2.MutableBoolState
import scale.ContentScales
import app.schedule2.BottomState
import app.schedule2.TeamSummary
import app.schedule2.Weather2
import shapes.RoundedCorners
import androidx.compose.ui.text.style.TextAlign
import summary.ImmutableListsKt
import app.settings3.SettingsComposablesKt
import textinput.RectInclusionStrategy
import textunits.TextUnits
import theme.AppTheme
import app.theme.ThemeProvider
import ui.Alignment2D
import ui.Alignments
import ui.ComposedModifiers
import ui.HorizontalAlignment
import ui.ModifierCompanion
import ui.VerticalAlignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.theme.ThemePalette
import java.io.File
import java.util.Locale

/**
 * A single callback whose behaviour is chosen by kind; captured is the object the chosen behaviour
 * works on, and it must have the type that kind expects or invoke throws ClassCastException on the
 * first cast.
 */
class DispatchLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor that ignores its first argument and reorders the other two into the
     * primary constructor, so DispatchLambda(0, 5, state) equals DispatchLambda(state, 5).
     */
    constructor(unused: Int, kind: Int, captured: Any?) : this(captured, kind)

    /**
     * Returns Unit for most kinds, a Boolean for kinds 2 and 20, and an IntOffset for kinds 17 to
     * 19; a wrong runtime type in p1 or p2 fails at the cast for that kind.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Fetched once before the switch and used as the base modifier by kinds 26 and 27.
        val modifierCompanion = ModifierCompanion.instance
        // Always false, so in kind 26 the skip test reduces to whether the low two flag bits
        // differ from 2.
        val fallbackCondition = false
        // Shared Unit result returned by every branch that has no value of its own.
        val INVOKE = Unit
        when (kind) {
            0 -> {
                val c = captured as TeamFormattingKt
                val c2 = p1 as Composer
                val p5 = p2 as Int
                // Content runs when the low two bits of the changed flags are not 2, meaning
                // something may have changed; otherwise the composer may skip, and skipToGroupEnd
                // keeps the slot table in step.
                if (c2.shouldExecute((p5 and 0x3) != 0x2, p5 and 1)) {
                    MaterialComponents.host(c, null, ComposableSingletons.hostContent, c2, 390)
                } else {
                    c2.skipToGroupEnd()
                }
                return INVOKE
            }

            1 -> {
                val captured2 = captured as ScoresViewModel
                val p1b = p1 as Composer
                val p2b = p2 as Int
                val default = 1
                // Restart-style branch: the incoming flags are not read, and the composable is
                // always re-invoked with updateChangedFlags(1); the same pattern recurs in kinds
                // 4, 6, 8 to 11, 23, 24, 27, 28 and the default.
                SettingsScreenKt.invoke(captured2, p1b, ComposeUtils.updateChangedFlags(default))
                return INVOKE
            }

            2 -> {
                val self = captured as LoaderStore
                val otherX = p1 as Float
                val otherY = p2 as Float
                // Starts a coroutine carrying the two floats and returns true right away, without
                // waiting for the launched block to finish.
                self.coroutineScope().launch(block = LoaderStoreLambda(self, otherX, otherY, null))
                return true
            }

            3 -> {
                val c2 = captured as TeamDisplayName
                val c22 = p1 as Composer
                val p5 = p2 as Int
                if (c22.shouldExecute((p5 and 0x3) != 0x2, p5 and 1)) {
                    // Maps the filter's ordinal to a label string: 0 gives all, 1 gives FBS, 2
                    // gives FCS; any other ordinal throws NoWhenBranchMatchedException.
                    when (c2.ordinal) {
                        0 -> R.string.stat_leaders_filter_all

                        1 -> R.string.stat_leaders_filter_fbs

                        2 -> R.string.stat_leaders_filter_fcs

                        else -> throw NoWhenBranchMatchedException()
                    }.let {
                        // The chosen resource id is resolved through the composer before being
                        // passed as the label text.
                        SettingsComposablesKt.label(0, 1, c22, Labeled.stringResource(it, c22), null)
                    }
                } else {
                    c22.skipToGroupEnd()
                }
                return INVOKE
            }

            4 -> {
                val captured2 = captured as GameSummary
                val p1b = p1 as Composer
                val p2b = p2 as Int
                val default = 1
                STGroup.gameSummary(captured2, p1b, ComposeUtils.updateChangedFlags(default))
                return INVOKE
            }

            5 -> {
                val c2 = captured as ScreenState
                val c22 = p1 as Composer
                val p5 = p2 as Int
                if (c22.shouldExecute((p5 and 0x3) != 0x2, p5 and 1)) {
                    // Renders the game stats with changed flags 0 and passes the captured screen
                    // state through a cast to GameStats.
                    STGroup.gameStats(c2 as GameStats, c22, 0x0)
                } else {
                    c22.skipToGroupEnd()
                }
                return INVOKE
            }

            6 -> {
                val captured2 = captured as GameStats
                val p1b = p1 as Composer
                val p2b = p2 as Int
                val default = 1
                STGroup.gameStats(captured2, p1b, ComposeUtils.updateChangedFlags(default))
                return INVOKE
            }

            7 -> {
                val captured2 = captured as ListUtils
                val p1b = p1 as String
                val p2b = p2 as List<String>
                // Appends the given list of strings under the key p1 on the captured helper;
                // nothing is returned apart from Unit.
                captured2.appendAll(p1b, p2b)
                return INVOKE
            }

            8 -> {
                val captured2 = captured as LegendState
                val p1b = p1 as Composer
                val p2b = p2 as Int
                val default = 1
                LegendComposables.legendRow(captured2, p1b, ComposeUtils.updateChangedFlags(default))
                return INVOKE
            }

            9 -> {
                val captured2 = captured as LegendViewModel
                val p1b = p1 as Composer
                val p2b = p2 as Int
                val default = 1
                LegendComposables.legendPanel(captured2, p1b, ComposeUtils.updateChangedFlags(default))
                return INVOKE
            }

            10 -> {
                val captured2 = captured as MenuItem
                val p1b = p1 as Composer
                val p2b = p2 as Int
                val default = 1
                MenuKt.menuItemRow(captured2, p1b, ComposeUtils.updateChangedFlags(default))
                return INVOKE
            }

            11 -> {
                val palette = captured as ThemePalette
                val c2 = p1 as Composer
                val p2b = p2 as Int
                val default = 1
                MenuKt.menuIcon(palette, c2, ComposeUtils.updateChangedFlags(default))
                return INVOKE
            }

            12 -> {
                val downloader = captured as ChunkedMediaDownloader
                val retryContext = p1 as RetryContext
                val context = p2 as RequestContext
                // Logs the retry count and request URL for each retry; the request context in p2
                // is not used, and the retry itself goes on elsewhere.
                MolocoLogger.info(
                    "ChunkedMediaDownloader",
                    "Retry attempt #${retryContext.retryCount} for ${retryContext.request.url}"
                )
                return INVOKE
            }

            13 -> {
                val c2 = captured as LegacyMediaDownloader
                val c3 = p1 as RetryContext
                val c4 = p2 as RequestContext
                // Same retry log as kind 12, tagged with the legacy downloader's name.
                MolocoLogger.info("LegacyMediaDownloader", "Retry attempt #${c3.retryCount} for ${c3.request.url}")
                return INVOKE
            }

            14 -> {
                val f = captured as EventScope
                val file = p1 as File
                val progress = p2 as Progress
                (f as EventProducer).trySend(MediaStreamEvent(file, progress))
                return INVOKE
            }

            15 -> {
                val c2 = captured as CompanionAdController
                val c3 = p1 as Size
                val c4 = p2 as Size
                // Only the first Size is used; the packed value is unpacked into width and height
                // below.
                val l = c3.packedValue
                // pixel size converted to dp
                val dp_x = Size.width(l).toInt() / Resources.getSystem().displayMetrics.density
                val dp_y = Size.height(l).toInt() / Resources.getSystem().displayMetrics.density
                // Replaces the controller's view size on every call, so the latest reported size
                // wins.
                c2.viewSize = ViewSize(dp_x, dp_y)
                return INVOKE
            }

            16 -> {
                val controller = captured as LinearAdController
                val c2 = p1 as ButtonInfo
                val c3 = p2 as ButtonType
                val buttons = controller.buttonState
                // Records the pressed button info in the tracker and then removes the given button
                // type from the tracker's button collection.
                buttons.tracker.add(c2)
                val tracker = buttons.tracker
                tracker.buttons.remove(c3)
                return INVOKE
            }

            17 -> {
                val c2 = captured as HorizontalAlignment
                val c3 = p1 as IntSize
                val c4 = p2 as LayoutDirection
                // x from the horizontal alignment, y stays 0
                val l = (c2.align(0, (c3.packedValue shr 32).toInt(), c4).toLong() shl 32) or (0L and 0xFFFFFFFFL)
                return IntOffset(l)
            }

            18 -> {
                val c2 = captured as VerticalAlignment
                val c3 = p1 as IntSize
                val c4 = p2 as LayoutDirection
                // x stays 0, y from the vertical alignment
                val l = (0L shl 32) or (c2.align(0, (c3.packedValue and 0xFFFFFFFFL).toInt()).toLong() and 0xFFFFFFFFL)
                return IntOffset(l)
            }

            19 -> {
                val c2 = captured as Alignment2D
                val c3 = p1 as IntSize
                val c4 = p2 as LayoutDirection
                // A two-dimensional alignment takes a zero size (0L) and the full packed size and
                // returns an already packed offset.
                val l = c2.align(0L, c3.packedValue, c4)
                return IntOffset(l)
            }

            20 -> {
                val strategy = captured as RectInclusionStrategy
                val obj = p1 as RectF
                val c2 = p2 as RectF
                // Both float rectangles are converted before the test, so the comparisons below
                // run on the converted values rather than the raw floats.
                val ptTouch = TrackingUtilsLegacy.toRect(obj)
                val ptTarget = TrackingUtilsLegacy.toRect(c2)
                val pred = when (strategy.id) {
                    // Strategy id 25 counts any overlap between the two rectangles as a hit; every
                    // other id uses the centre test below.
                    25 -> ptTouch.overlaps(ptTarget)
                    else -> {
                        // the centre of the first rect lies inside the second
                        val onscreenPoint = ptTouch.center()
                        // center() returns two floats packed into one Long, x in the high 32 bits
                        // and y in the low 32, so each half is turned back into a float from its
                        // raw bits.
                        val x = java.lang.Float.intBitsToFloat((onscreenPoint shr 32).toInt())
                        val y = java.lang.Float.intBitsToFloat((onscreenPoint and 0xFFFFFFFFL).toInt())
                        // Left and top edges are inclusive and right and bottom exclusive: a
                        // centre of (5, 5) hits target (5, 0, 20, 20) but misses (0, 0, 5, 5).
                        val cond_region = x >= ptTarget.left
                        (x < ptTarget.right) and cond_region and (y >= ptTarget.top) and (y < ptTarget.bottom)
                    }
                }
                return pred
            }

            21 -> {
                val label = captured as ResourceLabel
                val c2 = p1 as Composer
                val p2b = p2 as Int
                if (c2.shouldExecute((p2b and 0x3) != 0x2, p2b and 1)) {
                    // Resources are read from the current Context so the label can resolve its
                    // text against the active configuration.
                    val resources = (c2.consume(LocalContext) as Context).resources
                    SettingsComposablesKt.label(0, 1, c2, label.text(resources), null)
                } else {
                    c2.skipToGroupEnd()
                }
                return INVOKE
            }

            22 -> {
                val c2 = captured as MutableBoolState
                val anchor = p1 as IntRect
                val menu = p2 as IntRect
                // Read but not used in the pivot calculation below.
                val margin = MenuConstants.verticalMargin
                val menuLeft = menu.left
                val menuBottom = menu.bottom
                val menuRight = menu.right
                val menuTop = menu.top
                val anchorRight = anchor.right
                val anchorTop = anchor.top
                val anchorBottom = anchor.bottom
                val anchorLeft = anchor.left
                // pivot fractions from the overlap of the anchor and the menu bounds
                val touchX: Float
                // Horizontal pivot: 0 when the menu starts at or right of the anchor's right edge,
                // 1 when it ends at or left of the anchor's left edge, otherwise the midpoint of
                // the overlap measured from the menu's left edge.
                if (menuLeft < anchorRight) {
                    if (menuRight <= anchorLeft) {
                        touchX = 1.0f
                    } else if (menu.width() != 0) {
                        val max = Math.max(anchorLeft, menuLeft)
                        // Worked example: anchor 100..200, menu 150..350 of width 200; overlap
                        // 150..200, midpoint (200 + 150) / 2 = 175 in integer division, 175 - 150
                        // = 25, 25 / 200 = 0.125.
                        touchX = ((Math.min(anchor.right, menuRight) + max) / 2 - menuLeft).toFloat() / menu.width()
                    } else {
                        // A zero-width menu would divide by zero, so the pivot falls back to 0.
                        touchX = 0.0f
                    }
                } else {
                    touchX = 0.0f
                }
                val touchY: Float
                // Vertical pivot follows the same rules as the horizontal one, using top and
                // bottom edges and the menu height.
                if (menuTop < anchorBottom) {
                    if (menuBottom <= anchorTop) {
                        touchY = 1.0f
                    } else if (menu.height() != 0) {
                        val max = Math.max(anchorTop, menuTop)
                        // Example: anchor 300..340, menu 320..520 of height 200; overlap 320..340,
                        // midpoint 330, 330 - 320 = 10, 10 / 200 = 0.05.
                        touchY = ((Math.min(anchorBottom, menuBottom) + max) / 2 - menuTop).toFloat() / menu.height()
                    } else {
                        touchY = 0.0f
                    }
                } else {
                    touchY = 0.0f
                }
                // The two fractions are combined into one origin value and stored in the captured
                // mutable state, so readers of that state see the new pivot.
                val ptTouch = TrackingUtilsLegacy.transformOrigin(touchX, touchY)
                c2.setValue(ColorValue(ptTouch))
                return INVOKE
            }

            23 -> {
                val captured2 = captured as PlayerProfile
                val p1b = p1 as Composer
                val p2b = p2 as Int
                val default = 1
                PlayerProfileScreen.profile(captured2, p1b, ComposeUtils.updateChangedFlags(default))
                return INVOKE
            }

            24 -> {
                val captured2 = captured as Stat
                val p1b = p1 as Composer
                val p2b = p2 as Int
                val default = 1
                PlayerProfileScreen.stat(captured2, p1b, ComposeUtils.updateChangedFlags(default))
                return INVOKE
            }

            25 -> {
                // Composes the player header: an image on the left, then a column with name,
                // details, team, badges and stats.
                val header = captured as HeaderInfo
                // Read before the skip check because it decides which image branch runs.
                val headshot = header.headshot
                val c2 = p1 as Composer
                val c3 = p2 as Int
                val imageAlignment = Alignments.imageAlignment
                if (c2.shouldExecute((c3 and 0x3) != 0x2, c3 and 1)) {
                    val stats = header.stats
                    val badges = header.badges
                    val secondaryInfo = header.secondaryInfo
                    val primaryInfo = header.primaryInfo
                    val team = header.team
                    val modifier = ModifierCompanion.instance
                    val boxScope = BoxScopeInstance
                    // A headshot URL takes precedence; the team logo is shown only when there is
                    // no headshot, and neither is shown when both are missing.
                    if (headshot != null) {
                        c2.startReplaceGroup(1450687979)
                        val imageModifier = SizeKt.width(boxScope.align(modifier, imageAlignment), 140f)
                        val request = ImageRequestBuilder(c2.consume(LocalContext) as Context)
                        request.data = headshot.url
                        // Loads the headshot with the READ_ONLY cache policy and a blank drawable
                        // as the placeholder, cropped into a box 140 wide.
                        request.cachePolicy = CachePolicy.READ_ONLY
                        ImageRequests.applyDefaults(request)
                        AsyncImages.asyncImage(
                            request.build(), imageModifier,
                            PainterResources.painterResource(R.drawable.blank, c2), null,
                            ContentScales.crop, c2, 48, 6, 31728
                        )
                        // Closes the replace group opened for the headshot branch; every branch
                        // opens exactly one group so the start and end calls stay balanced.
                        c2.end(false)
                    } else {
                        if (team?.logoRes != null) {
                            c2.startReplaceGroup(1451343722)
                            // The logo is padded by 24 and sized 80, which makes it smaller than
                            // the 140-wide headshot.
                            val logoModifier = SizeKt.size(PaddingKt.padding(boxScope.align(modifier, imageAlignment), 24f), 80f)
                            ImageComposables.image(
                                PainterResources.painterResource(team.logoRes, c2),
                                team.name.resolve(false), logoModifier, null, null, 0.0f, c2, 0
                            )
                        } else {
                            // Opens an empty group when there is neither headshot nor logo, so the
                            // end call below still has a matching start.
                            c2.startReplaceGroup(1443757309)
                        }
                        c2.end(false)
                    }

                    // column node holding the header texts
                    val columnModifier = PaddingKt.paddingWithDefaults(modifier, 20f, 0.0f, 16f, 10f, 2)
                    val columnPolicy = Columns.measurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, c2, 0)
                    val keyHash = c2.compoundKeyHash.hashCode()
                    val localMap = c2.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(c2, columnModifier)
                    val factory = UiNodeOps.factory
                    // Opens the column's layout node: a new node is created only while the
                    // composer is inserting, otherwise the existing one is reused.
                    c2.startReusableNode()
                    if (c2.inserting) {
                        c2.createNode(factory)
                    } else {
                        c2.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    ComposeUtils.set(c2, columnPolicy, setMeasurePolicy)
                    val setLocalMap = UiNodeOps.setLocalMap
                    ComposeUtils.set(c2, localMap, setLocalMap)
                    val setKeyHash = UiNodeOps.setKeyHash
                    // The key hash is written only on first insertion or when it differs from the
                    // remembered value, so unchanged recompositions skip the update.
                    if (c2.inserting || c2.rememberedValue() != keyHash) {
                        ComposeNodes.applyKeyHash(keyHash, c2, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    ComposeUtils.set(c2, materialized, setModifier)

                    // First and last names joined with a single space form the 22 sp title line.
                    val fullName = Helpers.concat(header.firstName, " ", header.lastName)
                    val textColor = Colors.headerTextColor
                    Texts.text(
                        fullName, null, textColor, TextUnits.sp(22), null, FontWeights.titleWeight, null, 0L, null, null,
                        TextUnits.sp(28), 0, false, 0, 0, null, c2, 1597824, 48, 260010
                    )
                    // The detail line appears when at least one of the primary or secondary info
                    // is non-null and non-blank.
                    if (primaryInfo != null && !primaryInfo.isBlank() || secondaryInfo != null && !secondaryInfo.isBlank()) {
                        c2.startReplaceGroup(1723869719)
                        Spacers.spacer(c2, SizeKt.height(modifier, 3f))
                        Texts.text(
                            listOfNotNull(primaryInfo, secondaryInfo).joinToString("  "), null, textColor,
                            TextUnits.sp(16), null, FontWeights.detailWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, c2, 1597824, 0, 262058
                        )
                    } else {
                        c2.startReplaceGroup(1715431891)
                    }
                    c2.end(false)
                    // The team name line is shown only when a team is present, with a spacer of 1
                    // above it.
                    if (team != null) {
                        c2.startReplaceGroup(1724262551)
                        Spacers.spacer(c2, SizeKt.height(modifier, 1f))
                        Texts.text(
                            team.name.resolve(false), null, textColor, TextUnits.sp(15), null, FontWeights.teamWeight,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, c2, 1597824, 0, 262058
                        )
                    } else {
                        c2.startReplaceGroup(1715431891)
                    }
                    c2.end(false)
                    // The weight is the constant 1.0f, so this check never throws.
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // A filling weighted spacer takes the remaining column height, pushing the
                    // badges and stats rows to the bottom.
                    Spacers.spacer(c2, LayoutWeightElement(1.0f, true))

                    // The badge row is built only for a non-empty list; the else branch emits an
                    // empty group so the group structure stays the same.
                    if (!badges.isEmpty()) {
                        c2.startReplaceGroup(1724691126)
                        val badgeAlignment = Alignments.badgeAlignment
                        val rowPolicy = Rows.measurePolicy(Arrangements.rowArrangement, badgeAlignment, c2, 48)
                        val rowKeyHash = c2.compoundKeyHash.hashCode()
                        val rowLocalMap = c2.currentCompositionLocalMap()
                        val rowModifier = ComposedModifiers.materialize(c2, modifier)
                        c2.startReusableNode()
                        if (c2.inserting) {
                            c2.createNode(factory)
                        } else {
                            c2.useNode()
                        }
                        ComposeUtils.set(c2, rowPolicy, setMeasurePolicy)
                        ComposeUtils.set(c2, rowLocalMap, setLocalMap)
                        if (c2.inserting || c2.rememberedValue() != rowKeyHash) {
                            ComposeNodes.applyKeyHash(rowKeyHash, c2, rowKeyHash, setKeyHash)
                        }
                        ComposeUtils.set(c2, rowModifier, setModifier)
                        c2.startReplaceGroup(1082707105)
                        val iterator = badges.iterator()
                        while (iterator.hasNext()) {
                            // Each badge is upper-cased with Locale.ROOT, so the result does not
                            // depend on the device language, then padded with two spaces on each
                            // side.
                            val badge = (iterator.next() as String).uppercase(Locale.ROOT)
                            val padded = "  " + badge + "  "
                            val badgeColor = Colors.headerTextColor
                            Texts.text(
                                padded,
                                BackgroundKt.background(modifier, Colors.withAlpha(0.25f, badgeColor), RoundedCorners.rounded(6)),
                                badgeColor, TextUnits.sp(11), null, FontWeights.detailWeight, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, c2, 1597824, 0, 262056
                            )
                            // Adds a spacer of width 4 after every badge, including the last one.
                            Spacers.spacer(c2, SizeKt.width(modifier, 4f))
                        }
                        c2.end(false)
                        // Closes the row node opened by startReusableNode, after the inner replace
                        // group was closed above.
                        c2.end(true)
                        Helpers.spacerThenEnd(modifier, 4f, c2, false)
                    } else {
                        c2.startReplaceGroup(1715431891)
                        c2.end(false)
                    }

                    // Stats can be null; the row is built only when the list exists and is
                    // non-empty.
                    if (stats != null && !stats.isEmpty()) {
                        c2.startReplaceGroup(1725553794)
                        val statsAlignment = Alignments.statsAlignment
                        val statsPolicy = Rows.measurePolicy(Arrangements.rowArrangement, statsAlignment, c2, 48)
                        val statsKeyHash = c2.compoundKeyHash.hashCode()
                        val statsLocalMap = c2.currentCompositionLocalMap()
                        val statsModifier = ComposedModifiers.materialize(c2, modifier)
                        val statsFactory = UiNodeOps.factory
                        c2.startReusableNode()
                        if (c2.inserting) {
                            c2.createNode(statsFactory)
                        } else {
                            c2.useNode()
                        }
                        ComposeUtils.set(c2, statsPolicy, UiNodeOps.setMeasurePolicy)
                        ComposeUtils.set(c2, statsLocalMap, UiNodeOps.setLocalMap)
                        val statsSetKeyHash = UiNodeOps.setKeyHash
                        if (c2.inserting || c2.rememberedValue() != statsKeyHash) {
                            ComposeNodes.applyKeyHash(statsKeyHash, c2, statsKeyHash, statsSetKeyHash)
                        }
                        ComposeUtils.set(c2, statsModifier, UiNodeOps.setModifier)
                        c2.startReplaceGroup(1567343398)
                        val statIterator = stats.iterator()
                        while (statIterator.hasNext()) {
                            // Each stat is composed in order with changed flags 0.
                            PlayerProfileScreen.stat(statIterator.next() as Stat, c2, 0)
                        }
                        c2.end(false)
                        c2.end(true)
                    } else {
                        c2.startReplaceGroup(1715431891)
                    }
                    c2.end(false)
                    // Closes the column node opened before the name text, ending the header
                    // layout.
                    c2.end(true)
                } else {
                    c2.skipToGroupEnd()
                }
                return INVOKE
            }

            26 -> {
                // The captured value is a string resource id, resolved through the composer below.
                val c2 = captured as Int
                val c3 = p1 as Composer
                val c4 = p2 as Int
                if (c3.shouldExecute(if ((c4 and 0x3) != 0x2) true else fallbackCondition, c4 and 1)) {
                    val fillModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
                    // The text fills the full width and takes its colour from the current app
                    // theme.
                    Texts.text(
                        Labeled.stringResource(c2, c3), fillModifier,
                        (c3.consume(ThemeProvider.localTheme) as AppTheme).colors.text, 0L, null, null, null, 0L, null,
                        TextAlign(3), 0L, 0, false, 0, 0, null, c3, 48, 0, 261112
                    )
                } else {
                    c3.skipToGroupEnd()
                }
                return INVOKE
            }

            27 -> {
                val captured2 = captured as BottomState
                val p1b = p1 as Composer
                val p2b = p2 as Int
                val default = 1
                // Renders the bottom content with the base modifier and the captured state.
                BottomComposables.bottomContent(modifierCompanion, captured2, p1b, ComposeUtils.updateChangedFlags(default))
                return INVOKE
            }

            28 -> {
                val captured2 = captured as Weather2
                val p1b = p1 as Composer
                val p2b = p2 as Int
                val default = 1
                BottomComposables.weather(captured2, p1b, ComposeUtils.updateChangedFlags(default))
                return INVOKE
            }

            else -> {
                // Every kind outside 0 to 28 lands here, so such a kind must capture a TeamSummary
                // or the cast throws.
                val captured2 = captured as TeamSummary
                val p1b = p1 as Composer
                val p2b = p2 as Int
                val default = 1
                ImmutableListsKt.teamSummary(captured2, p1b, ComposeUtils.updateChangedFlags(default))
                return INVOKE
            }
        }

    }
}
