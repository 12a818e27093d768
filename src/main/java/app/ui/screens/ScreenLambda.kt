/*
 * Implements one two-argument function whose `kind` picks the behaviour. Some kinds are saver
 * bodies that flatten text, paragraph, span, scroll and pager state into lists through a
 * SaverScope. Some are composable bodies taking a Composer and its changed flags. Kind 22 writes
 * the navigation back stack into a Bundle, kind 25 computes a retry delay, and kinds 27–28 join
 * coroutine contexts. Apart from `kind`, nothing is held per instance. The clear-icon branch
 * builds its vector once and keeps it in ClearIconCache for later calls.
 */
package app.ui.screens

import android.os.Bundle
import ads2.AdPlacement
import ads2.BottomInlinePosition
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import banners.AdComposables
import boxes.BoxMeasurePolicies
import app.store.JsonFactory
import collections.Lists
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.ads.AdScreen
import app.injury.FeedComposables
import androidx.compose.foundation.gestures.Orientation
import graphics.ColorValue
import androidx.compose.ui.graphics.SolidColor
import holder.ScheduleFilterEntryBase
import icons.IconRes
import images.ImageSourceSpec
import unnamed.InteropUtils
import kotlin.coroutines.CoroutineContext
import kotlin.math.pow
import lazylist.ListState
import material.IconComposables
import material.ProgressIndicators
import navigation.NavHostState
import navigation.NavKey
import androidx.navigation.Navigator
import nodes.LayoutNode
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.vector.PathBuilder
import app.random.RandomBase
import retry.RetryConfig
import androidx.compose.runtime.Composer
import runtime.ComposerHelpers
import app.functions2.Counter
import runtime.Fraction
import androidx.compose.runtime.saveable.SaverScope
import app.schedule2.ScheduleContentKt
import scrolling.ScrollerPosition
import searchbar.ClearIconCache
import app.settings3.SettingsComposablesKt
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import style.Linearity
import style.Span
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import app.theme.ThemePalette
import app.theme.ThemeProvider
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import androidx.compose.ui.unit.TextUnit
import vector.ImageVectorBuilder

// Several two-argument lambdas merged into one class; `kind` selects which one runs.
class ScreenLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The first argument is discarded, so this behaves exactly like the primary constructor.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * The config is not stored; it only fixes kind 25, the backoff branch.
     */
    constructor(config: RetryConfig) : this(25)

    /**
     * Each branch casts p1 and p2 to the types that kind expects, so wrong arguments throw
     * ClassCastException. In the saver branches, the position of each element in the returned list
     * is the saved layout.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Kind 0 returns [text, savedAnnotations], with the annotation list saved as a nested
        // value through annotationRangeListSaver.
        0 -> { val scope = p1 as SaverScope
            val l = p2 as GetGameSubtitleContinuation
            Lists.newArrayList(l.text, Savers.save(l.annotations, Savers.annotationRangeListSaver, scope)) }
        // Kinds 1 and 2 save an annotation as nothing more than its string value or its URL.
        1 -> (p2 as TtsAnnotation).value
        2 -> (p2 as UrlAnnotation).url
        // Kind 3 flattens a paragraph style into nine entries. Alignment, direction and hyphens
        // are stored as wrapped values, and the other six go through their own savers.
        3 -> { val scope = p1 as SaverScope
            val style = p2 as Outcome
            Lists.newArrayList(TextAlign(style.textAlign), TextDirection(style.textDirection), Savers.save(TextUnit(style.lineHeight), Savers.textUnitSaver, scope),
                Savers.save(style.textIndent, Savers.textIndentSaver, scope), Savers.save(style.platformStyle, ParagraphSavers.platformStyleSaver, scope),
                Savers.save(style.lineHeightStyle, Savers.lineHeightStyleSaver, scope), Savers.save(LineBreak(style.lineBreak), ParagraphSavers.lineBreakSaver, scope),
                Hyphens(style.hyphens), Savers.save(style.textMotion, ParagraphSavers.textMotionSaver, scope)) }
        // Kind 4 saves a span style as fourteen entries, with a constant -1 in the sixth slot. The
        // foreground is stored as the color read from it, and both colors go through colorSaver.
        4 -> { val scope = p1 as SaverScope
            val g = p2 as ExposureFlag
            Lists.newArrayList(Savers.save(ColorValue(g.foreground.color()), Savers.colorSaver, scope), Savers.save(TextUnit(g.fontSize), Savers.textUnitSaver, scope),
                Savers.save(g.fontWeight, Savers.fontWeightSaver, scope), g.fontStyle, g.fontSynthesis, -1, g.fontFeatureSettings,
                Savers.save(TextUnit(g.letterSpacing), Savers.textUnitSaver, scope), Savers.save(g.baselineShift, Savers.baselineShiftSaver, scope),
                Savers.save(g.textGeometricTransform, Savers.textGeometricTransformSaver, scope), Savers.save(g.localeList, Savers.localeListSaver, scope),
                Savers.save(ColorValue(g.background), Savers.colorSaver, scope), Savers.save(g.textDecoration, Savers.textDecorationSaver, scope),
                Savers.save(g.shadow, Savers.shadowSaver, scope)) }
        // Kind 5 saves four span styles in fixed order (normal, focused, hovered, pressed), each
        // through spanStyleSaver.
        5 -> { val scope = p1 as SaverScope
            val w = p2 as SaveFiltersLambda
            Lists.newArrayList(Savers.save(w.style, Savers.spanStyleSaver, scope), Savers.save(w.focusedStyle, Savers.spanStyleSaver, scope),
                Savers.save(w.hoveredStyle, Savers.spanStyleSaver, scope), Savers.save(w.pressedStyle, Savers.spanStyleSaver, scope)) }
        // Kind 6 keeps only the tag and pairs it with a freshly created AppConfig.
        6 -> Lists.newArrayList((p2 as TaggedLink).tag, AppConfig())
        7 -> (p2 as LineBreak).mask
        // Kind 8 returns [linearity, subpixelPositioning].
        8 -> { val s = p2 as Span
            Lists.newArrayList(Linearity(s.linearity), s.subpixelPositioning) }
        // Kind 9 returns [first visible index, scroll offset], read as ints from the two counter
        // states.
        9 -> { val position = (p2 as ListState).scrollPosition
            Lists.listOfAll((position.indexState as Counter).intValue(), (position.offsetState as Counter).intValue()) }
        // Kind 10 draws a full-size box with a 32f progress spinner centered inside it, tinted
        // with the palette's primary color. The composer is asked whether to execute, based on the
        // low two bits of `changed` and bit 0. When it says no, the group is skipped.
        10 -> { val invoke = p1 as Composer
            val changed = p2 as Int
            if (invoke.shouldExecute((changed and 3) != 2, changed and 1)) {
                val modifier = SizeKt.fillMaxSize(EmptyModifier.INSTANCE, 1.0f)
                val measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(Alignments.topStart, false)
                val currentCompositeKeyHash = invoke.compoundKeyHash.hashCode()
                val density = invoke.currentCompositionLocalMap()
                val materializedModifier = ComposedModifiers.materialize(invoke, modifier)
                val factory = LayoutNode.nodeFactory
                // A node is created on first insertion and reused otherwise. The measure policy,
                // locals, key hash and modifier must then be set before end(true) closes the node.
                invoke.startReusableNode()
                if (invoke.inserting) {
                    invoke.createNode(factory)
                } else {
                    invoke.useNode()
                }
                ComposerHelpers.set(invoke, measurePolicy, LayoutNode.setMeasurePolicy)
                ComposerHelpers.set(invoke, density, LayoutNode.setCompositionLocalMap)
                val setCompositeKeyHash = LayoutNode.setCompositeKeyHash
                // The key hash is written only on insertion or when the remembered value differs,
                // so unchanged recompositions skip the update.
                if (invoke.inserting || invoke.rememberedValue() != currentCompositeKeyHash) {
                    InteropUtils.updateCompositeKeyHash(currentCompositeKeyHash, invoke, currentCompositeKeyHash, setCompositeKeyHash)
                }
                ComposerHelpers.set(invoke, materializedModifier, LayoutNode.setModifier)
                val sizeModifier = SizeKt.size(EmptyModifier.INSTANCE, 32f)
                val alignment = Alignments.center
                val modifier2 = BoxScopeInstance.INSTANCE.align(sizeModifier, alignment)
                ProgressIndicators.circular(3, 0.0f, 0, 384, (invoke.consume(ThemeProvider.LocalPalette) as ThemePalette).primary.color, 0L, invoke, modifier2)
                invoke.end(true)
            } else {
                invoke.skipToGroupEnd()
            }
            Unit
        }
        // Kinds 11, 14 and 23 ignore the incoming flags and render their screen with
        // updateChangedFlags(1).
        11 -> { val invoke = p1 as Composer
            p2 as Int
            SettingsComposablesKt.render(ComposerHelpers.updateChangedFlags(1), invoke)
            Unit }
        // Kind 12 returns null for an empty saved map, so nothing is stored rather than an empty
        // value.
        12 -> (p2 as ScheduleFilterEntryBase).saveAll().let { it.ifEmpty { null } }
        // Kind 13 returns [currentPage, offset fraction, pageCount]. The fraction is clamped to
        // -0.5..0.5, so a fraction of 0.7 is saved as 0.5.
        13 -> (p2 as MutableIntState).let { Lists.listOfAll(it.currentPage(), (it.scrollPosition.offsetFractionState as Fraction).floatValue().coerceIn(-0.5f, 0.5f), it.pageCount()) }
        14 -> { val invoke = p1 as Composer
            p2 as Int
            ScheduleContentKt.render(ComposerHelpers.updateChangedFlags(1), invoke)
            Unit }
        15 -> { val invoke = p1 as Composer
            val changed = p2 as Int
            // Kinds 15 and 16 show a banner ad slot for different screens. Kind 15 passes 8f and
            // 6f where kind 16 passes zeros, and the trailing ints are passed through unchanged.
            if (invoke.shouldExecute((changed and 3) != 2, changed and 1)) AdComposables.adSlot(null, AdPlacement.Banner, BottomInlinePosition.standard, AdScreen.Standings, null, null, false, 8f, 6f, invoke, 113246640, 113)
            else invoke.skipToGroupEnd()
            Unit
        }
        16 -> { val invoke = p1 as Composer
            val changed = p2 as Int
            if (invoke.shouldExecute((changed and 3) != 2, changed and 1)) AdComposables.adSlot(null, AdPlacement.Banner, BottomInlinePosition.standard, AdScreen.StatLeaders, null, null, false, 0.0f, 0.0f, invoke, 432, 497)
            else invoke.skipToGroupEnd()
            Unit
        }
        17 -> { val invoke = p1 as Composer
            val changed = p2 as Int
            // Kind 17 draws the refresh drawable with "Refresh" as its description.
            if (invoke.shouldExecute((changed and 3) != 2, changed and 1)) ImageSourceSpec.render(IconRes(R.drawable.icon_refresh), "Refresh", null, 0, null, invoke, 48, 28)
            else invoke.skipToGroupEnd()
            Unit
        }
        18 -> { val invoke = p1 as Composer
            val changed = p2 as Int
            // Kinds 18 and 19 emit nothing; they only skip the group when told not to execute.
            if (!invoke.shouldExecute((changed and 3) != 2, changed and 1)) invoke.skipToGroupEnd()
            Unit
        }
        19 -> { val invoke = p1 as Composer
            val changed = p2 as Int
            if (!invoke.shouldExecute((changed and 3) != 2, changed and 1)) invoke.skipToGroupEnd()
            Unit
        }
        // Kind 20 returns [scroll offset, whether the orientation is vertical].
        20 -> { val width = (p2 as ScrollerPosition).offset.floatValue()
            val portrait = (p2 as ScrollerPosition).orientation
            Lists.listOfAll(width, (portrait.value as Orientation) == Orientation.Vertical) }
        // Kinds 21 and 24 produce Unit; kind 21 only checks the argument types.
        21 -> { p1 as Int
            p2 as Int
            Unit }
        // Saves the navigation back stack into a Bundle; null when there is nothing to save.
        22 -> { val state = p2 as NavHostState
            val controller = state.controller
            val backStackMap = controller.backStackStates
            val entries = controller.backQueue
            val backStackEntryIdToDestinationId = controller.backStackMap
            val names = ArrayList<String>()
            val navBundle = JsonFactory.bundleOf()
            // Every registered navigator is asked to save. Only those returning a non-null bundle
            // are stored, and their names are collected for the names list.
            for ((key, value) in controller.navigatorProvider.navigators.toMap()) {
                key as String
                value as Navigator
                val savedState = value.onSaveState()
                if (savedState != null) {
                    names.add(key)
                    navBundle.putBundle(key, savedState)
                }
            }
            var navigatorState: Bundle? = null
            // Each section creates the result bundle lazily, so if every section is empty the
            // result stays null.
            if (names.isNotEmpty()) {
                navigatorState = JsonFactory.bundleOf()
                JsonFactory.putStringList(navBundle, "android-support-nav:controller:navigatorState:names", names)
                JsonFactory.putBundle(navigatorState, "android-support-nav:controller:navigatorState", navBundle)
            }
            if (entries.isNotEmpty()) {
                if (navigatorState == null) navigatorState = JsonFactory.bundleOf()
                val newBackStack = ArrayList<Bundle>()
                // Each back-stack entry becomes a bundle holding its id, destination id and
                // arguments (an empty bundle when there are none). The entry's saved-state
                // registry is written into a fresh bundle first.
                for (x in entries) {
                    val destId = x.destination.impl.id
                    val id = x.entryId
                    val saved = x.stateImpl.arguments()
                    val saved2 = JsonFactory.bundleOf()
                    val map = x.stateImpl.savedStateRegistryController
                    map.performSave(saved2)
                    val entry = JsonFactory.bundleOf()
                    JsonFactory.putString(entry, "nav-entry-state:id", id)
                    entry.putInt("nav-entry-state:destination-id", destId)
                    JsonFactory.putBundle(entry, "nav-entry-state:args", saved ?: JsonFactory.bundleOf())
                    JsonFactory.putBundle(entry, "nav-entry-state:saved-state", saved2)
                    newBackStack.add(entry)
                }
                navigatorState.putParcelableArrayList("android-support-nav:controller:backStack", newBackStack)
            }
            if (backStackEntryIdToDestinationId.isNotEmpty()) {
                if (navigatorState == null) navigatorState = JsonFactory.bundleOf()
                // The map becomes two parallel arrays filled in the same iteration, so index i
                // matches across both, and null ids become "". For example, {3:"a", 7:null} gives
                // [3, 7] and ["a", ""].
                val destIds = IntArray(backStackEntryIdToDestinationId.size)
                val ids2 = ArrayList<String>()
                var i = 0
                for ((key, value) in backStackEntryIdToDestinationId) {
                    val id = (key as Number).toInt()
                    val entryId = value as String?
                    destIds[i] = id
                    ids2.add(entryId ?: "")
                    i++
                }
                navigatorState.putIntArray("android-support-nav:controller:backStackDestIds", destIds)
                JsonFactory.putStringList(navigatorState, "android-support-nav:controller:backStackIds", ids2)
            }
            if (backStackMap.isNotEmpty()) {
                if (navigatorState == null) navigatorState = JsonFactory.bundleOf()
                val stateKeys = ArrayList<String>()
                // Each saved stack is stored under a key suffixed with its id. The ids themselves
                // are listed separately so the per-id keys can be found.
                for ((key, value) in backStackMap) {
                    val id = key as String
                    val savedStates = value as ArrayDeque<NavKey>
                    stateKeys.add(id)
                    val savedStateBundles = ArrayList<Bundle>()
                    for (s in savedStates) {
                        val saved = s.state
                        val item = JsonFactory.bundleOf()
                        JsonFactory.putString(item, "nav-entry-state:id", saved.id as String?)
                        item.putInt("nav-entry-state:destination-id", saved.destinationId)
                        JsonFactory.putBundle(item, "nav-entry-state:args", saved.args as Bundle? ?: JsonFactory.bundleOf())
                        JsonFactory.putBundle(item, "nav-entry-state:saved-state", saved.savedState as Bundle?)
                        savedStateBundles.add(item)
                    }
                    navigatorState.putParcelableArrayList("android-support-nav:controller:backStackStates:$id", savedStateBundles)
                }
                JsonFactory.putStringList(navigatorState, "android-support-nav:controller:backStackStates", stateKeys)
            }
            // The deep-link flag is written only when it is true, so a false value leaves no key.
            if (state.deepLinkHandled) {
                if (navigatorState == null) navigatorState = JsonFactory.bundleOf()
                navigatorState.putBoolean("android-support-nav:controller:deepLinkHandled", state.deepLinkHandled)
            }
            navigatorState
        }
        23 -> { val invoke = p1 as Composer
            p2 as Int
            FeedComposables.render(ComposerHelpers.updateChangedFlags(1), invoke)
            Unit
        }
        24 -> Unit
        // Exponential backoff: 2^(retry - 1) seconds, capped at one minute, plus a random part.
        25 -> { val delay = (2.0.pow((p2 as Int) - 1) * 1000L).toLong()
            java.lang.Long.min(delay, 60000L) + RandomBase.platformRandom.nextRandom()
        }
        // Kind 26 ignores p2 and returns p1 as a Boolean.
        26 -> p1 as Boolean
        // Kinds 27 and 28 both return the context with the element added.
        27 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        28 -> (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
        else -> { val invoke = p1 as Composer
            val changed = p2 as Int
            if (invoke.shouldExecute((changed and 3) != 2, changed and 1)) {
                val modifier = SizeKt.size(EmptyModifier.INSTANCE, 20f)
                // The clear icon is built once and then cached.
                var icon = ClearIconCache.icon
                if (icon == null) {
                    // The path traces a closed X outline inside a 24 by 24 viewport, filled black,
                    // and is used as the icon's only path.
                    val builder = ImageVectorBuilder("Outlined.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = SolidColor(ColorValue.BLACK)
                    val path = PathBuilder(2, 0.toByte())
                    path.moveTo(19.0f, 6.41f)
                    path.lineTo(17.59f, 5.0f)
                    path.lineTo(12.0f, 10.59f)
                    path.lineTo(6.41f, 5.0f)
                    path.lineTo(5.0f, 6.41f)
                    path.lineTo(10.59f, 12.0f)
                    path.lineTo(5.0f, 17.59f)
                    path.lineTo(6.41f, 19.0f)
                    path.lineTo(12.0f, 13.41f)
                    path.lineTo(17.59f, 19.0f)
                    path.lineTo(19.0f, 17.59f)
                    path.lineTo(13.41f, 12.0f)
                    path.lineTo(19.0f, 6.41f)
                    path.close()
                    ImageVectorBuilder.addPath(builder, path.nodes, fill)
                    icon = builder.build()
                    ClearIconCache.icon = icon
                }
                // The tint comes from the palette's icon tint, and "clear search" is the content
                // description.
                IconComposables.render(icon, "clear search", modifier, (invoke.consume(ThemeProvider.LocalPalette) as ThemePalette).icon.tint, invoke, 432, 0)
            } else {
                invoke.skipToGroupEnd()
            }
            Unit
        }
    }
}
