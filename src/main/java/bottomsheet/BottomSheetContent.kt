/*
 * Bundles the composable lambda bodies used around the bottom sheet and its menus: [kind] chooses
 * one body, and [captured] supplies its single input. Kind 0 hosts the sheet. It collects the
 * navigator's transitions and back stack, and a launched effect fills a remembered entry state.
 * While an entry is present, it adds an entry effect and a back handler, then passes entry and
 * callbacks to SheetContentHost. Other kinds return remembered modifiers, built for tracked or
 * observed state, for animated sheet height and offset, for text-size measuring or for a
 * positioned selection element. The rest emit text, provided content or icons. Each body follows
 * the same remember pattern: a cached object is rebuilt only when its keys report a change or
 * nothing is stored yet.
 */
package bottomsheet

import app.compose.lambda.LambdaWrapper
import app.compose.lambda.SuspendLambdaWrapper
import app.compose.lambda.UnaryLambdaWrapper
import android.app.RemoteAction
import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Color
import app.functions.Function0
import app.functions.Function1
import app.functions.Function3
import androidx.compose.foundation.layout.ColumnScope
import e0.ObservedState
import e0.ObservedStateModifier
import e0.TrackedState
import e0.TrackedStateModifier
import androidx.compose.ui.text.TextStyle
import e3.TextStyleResolver
import ui.compose.ContentProviders
import ui.compose.MotionSchemes
import ui.compose.SheetDimensions
import ui.compose.TextComposables
import app.billing2.DensityCallback
import h1.MotionSchemeKeyTokens
import app.functions2.ComposeRuntime
import androidx.compose.runtime.Composer
import app.functions2.ComposerSentinels
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.functions2.StateProducer
import i3.CachingFontResolver
import i3.FontFamilyResolver
import androidx.compose.ui.text.font.FontWeight
import app.ui.components.BackHandlers
import app.lambdas.TextSizeCache
import app.lambdas.TextSizing
import kotlin.collections.EmptyList
import kotlin.collections.EmptySet
import androidx.navigation.NavBackStackEntry
import app.ui.compose.SheetContentHost
import app.state.IndexedProvider
import p0.ContextMenuItem
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import q3.PackedSize
import r0.MenuItemIcons
import r0.PlatformIcons
import r1.SaveableStates
import app.coroutines2.FlowOperators
import u1.Alignments
import u1.BaseModifier
import androidx.compose.ui.Modifier
import u1.ModifierChains
import u2.CompositionLocals
import unnamed.MergedAction
import w.DpAnimations
import x0.PositionedElement
import x0.SelectionController
import x0.SelectionMagnifier

// Groups several composable lambda bodies; [kind] selects which one runs on [captured].
class BottomSheetContent(@JvmField val captured: Any?, @JvmField val kind: Int) : Function3 {

    /**
     * The arguments arrive untyped, and each branch casts them to its own scope, Composer and
     * change-flag int; kinds 1, 2, 5, 6 and the default branch return a Modifier, the others
     * return Unit.
     */
    override fun invoke(arg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val iconRenderer = PlatformIcons.INSTANCE
        val empty = ComposerSentinels.EMPTY
        when (kind) {
            0 -> {
                val scope = arg as ColumnScope
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                val navigator = captured as BottomSheetNavigator
                val attached = navigator.isVisible
                // When bits 1 and 2 are both clear, the caller did not say whether the scope
                // changed, so it is compared here and recorded as 4 (changed) or 2 (same).
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changed(scope)) 2 else 4
                }
                // The second argument is false only when the masked flags equal 18, meaning the
                // scope is reported unchanged; if composer.O then returns false, the body is
                // skipped.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    val stateHolder = SaveableStates.rememberHolder(composer)
                    // Before the navigator is attached, empty placeholder flows stand in, so the
                    // same collection calls run in both states.
                    val transitions = ComposeRuntime.collectAsState(
                        if (attached.value as Boolean) navigator.b().f else FlowOperators.mutableStateFlow(EmptySet.INSTANCE),
                        composer,
                        0
                    )
                    // The back stack is not collected here; the flow itself becomes the key of the
                    // launched effect below.
                    val backStack =
                        if (attached.value as Boolean) navigator.b().e else FlowOperators.mutableStateFlow(EmptyList.INSTANCE)
                    val navigatorChanged = composer.changedInstance(navigator)
                    var collector = composer.rememberedValue()
                    // The collect block is rebuilt for a new navigator instance or on first
                    // composition, and otherwise reused across recompositions.
                    if (navigatorChanged || collector === empty) {
                        collector = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.f_2(
                            navigator,
                            null,
                            16
                        )
                        composer.updateRememberedValue(collector)
                    }
                    val collectBackStack = collector as Function2<*, *, *>
                    // The sheet entry state is created once and never re-keyed, so it survives
                    // navigator changes.
                    var sheetEntry = composer.rememberedValue()
                    if (sheetEntry === empty) {
                        sheetEntry = ComposeRuntime.mutableStateOf(null)
                        composer.updateRememberedValue(sheetEntry)
                    }
                    val sheetEntryState = sheetEntry as MutableState
                    val blockChanged = composer.changedInstance(collectBackStack)
                    var producer = composer.rememberedValue()
                    // The producer is keyed on the collect block, so a new navigator gives a new
                    // block and then a new producer.
                    if (blockChanged || producer === empty) {
                        producer = StateProducer(collectBackStack, sheetEntryState, null, 1)
                        composer.updateRememberedValue(producer)
                    }
                    // Keyed on the back-stack flow, the effect restarts when attachment swaps the
                    // placeholder flow for the real one.
                    ComposeRuntime.launchedEffect(composer, backStack, producer as Function2<*, *, *>)
                    // The two branches use distinct replace-group keys, so the group holding the
                    // effect and back handler is kept apart from the empty one.
                    if (sheetEntryState.value as NavBackStackEntry? != null) {
                        composer.startReplaceGroup(-1040649768)
                        val entry = sheetEntryState.value as NavBackStackEntry?
                        val entryChanged = composer.changedInstance(navigator)
                        var entryEffect = composer.rememberedValue()
                        if (entryChanged || entryEffect === empty) {
                            entryEffect = SuspendLambdaWrapper(navigator, null, 22)
                            composer.updateRememberedValue(entryEffect)
                        }
                        // Keyed on the entry, the effect restarts each time a different entry is
                        // shown.
                        ComposeRuntime.launchedEffect(composer, entry, entryEffect as Function2<*, *, *>)
                        // The back action is rebuilt when either the navigator or the entry state
                        // object changes, since it captures both.
                        val backChanged = composer.changedInstance(navigator) or composer.changed(sheetEntryState)
                        var onBack = composer.rememberedValue()
                        if (backChanged || onBack === empty) {
                            onBack = MergedAction(7, navigator, sheetEntryState)
                            composer.updateRememberedValue(onBack)
                        }
                        BackHandlers.backHandler(false, onBack as Function0, composer, 0)
                        composer.q(false)
                    } else {
                        composer.startReplaceGroup(-1040482554)
                        composer.q(false)
                    }
                    // The entry is read again after the branch, and SheetContentHost receives it
                    // even when it is null.
                    val entry = sheetEntryState.value as NavBackStackEntry?
                    val config = navigator.sdkConfig
                    // Both callbacks capture the transitions state and the navigator, so they are
                    // keyed on the same pair and differ only in their index, 0 or 1.
                    val firstChanged = composer.changed(transitions) or composer.changedInstance(navigator)
                    var firstCallback = composer.rememberedValue()
                    if (firstChanged || firstCallback === empty) {
                        firstCallback = EntryCallback(navigator, transitions, 0)
                        composer.updateRememberedValue(firstCallback)
                    }
                    val onFirst = firstCallback as Function1
                    val secondChanged = composer.changed(transitions) or composer.changedInstance(navigator)
                    var secondCallback = composer.rememberedValue()
                    if (secondChanged || secondCallback === empty) {
                        secondCallback = EntryCallback(navigator, transitions, 1)
                        composer.updateRememberedValue(secondCallback)
                    }
                    // Only the scope's change bits (0xe) are forwarded, and 0x200 is added to the
                    // flags passed to the host.
                    SheetContentHost.hostContent(
                        scope,
                        entry,
                        config,
                        stateHolder,
                        onFirst,
                        secondCallback as Function1,
                        composer,
                        (changed and 0xe) or 0x200
                    )
                } else {
                    // Skipping keeps the previous output and remembered objects, so no effect
                    // restarts.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                composer.startReplaceGroup(114694318)
                val state = captured as TrackedState
                // A new state instance gives a new modifier; the same instance keeps the cached
                // one across recompositions.
                val stateChanged = composer.changed(state)
                var modifier = composer.rememberedValue()
                if (stateChanged || modifier === empty) {
                    modifier = TrackedStateModifier(state)
                    composer.updateRememberedValue(modifier)
                }
                val result = modifier as TrackedStateModifier
                composer.q(false)
                return result
            }
            2 -> {
                val composer = composerArg as Composer
                composer.startReplaceGroup(-1415685722)
                val state = captured as ObservedState
                // Same keying as kind 1, here for observed state.
                val stateChanged = composer.changed(state)
                var modifier = composer.rememberedValue()
                if (stateChanged || modifier === empty) {
                    modifier = ObservedStateModifier(state)
                    composer.updateRememberedValue(modifier)
                }
                val result = modifier as ObservedStateModifier
                composer.q(false)
                return result
            }
            3 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Text emits only the captured string; every other argument is a default, and the
                // body is skipped on the same flag test as kind 0.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    TextComposables.text(
                        captured as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // The captured two-argument block is passed on unchanged, under the same skip
                    // test.
                    ContentProviders.provideContent(captured as Function2<*, *, *>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val modifier = arg as Modifier
                val composer = composerArg as Composer
                composer.startReplaceGroup(-1541271084)
                val dimensions = captured as SheetDimensions
                val height = dimensions.targetHeight
                val tokens = MotionSchemeKeyTokens.DefaultSpatial
                // Height and offset animate separately, but both use the default spatial motion
                // spec, so they move in step.
                val animatedHeight =
                    DpAnimations.animateAsState(height, MotionSchemes.specFor(tokens, composer), null, composer, 0, 12)
                val animatedOffset = DpAnimations.animateAsState(
                    dimensions.targetOffset,
                    MotionSchemes.specFor(tokens, composer),
                    null,
                    composer,
                    0,
                    12
                )
                // The incoming modifier is extended from here on; the result keeps the caller's
                // modifiers first.
                val base = androidx.compose.foundation.layout.d_2.p(
                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                    Alignments.contentAlignment,
                    2
                )
                // The offset lambda is keyed on the animated state object and not its current
                // value, so it is not rebuilt every frame.
                val offsetChanged = composer.changed(animatedOffset)
                var offsetBlock = composer.rememberedValue()
                if (offsetChanged || offsetBlock === empty) {
                    offsetBlock = UnaryLambdaWrapper(animatedOffset, 19)
                    composer.updateRememberedValue(offsetBlock)
                }
                // The animated height is read during composition, so each frame of the height
                // animation recomposes this body; the offset state is only handed to the lambda.
                val result = androidx.compose.foundation.layout.d_2.m(
                    androidx.compose.foundation.layout.a.e(base, offsetBlock as Function1),
                    (animatedHeight.value as Dp).a
                )
                composer.q(false)
                return result
            }
            6 -> {
                val composer = composerArg as Composer
                composer.startReplaceGroup(1582736677)
                val density = composer.consume(CompositionLocals.LocalDensity) as Density
                val fontFamilyResolver =
                    composer.consume(CompositionLocals.LocalFontFamilyResolver) as FontFamilyResolver
                val layoutDirection = composer.consume(CompositionLocals.LocalLayoutDirection) as LayoutDirection
                val style = captured as TextStyle
                // The resolved style depends on the layout direction, so a direction change forces
                // re-resolution even if the style is unchanged.
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection.ordinal)
                var resolved = composer.rememberedValue()
                if (styleChanged || resolved === empty) {
                    resolved = TextStyleResolver.resolveDefaults(style, layoutDirection)
                    composer.updateRememberedValue(resolved)
                }
                val resolvedStyle = resolved as TextStyle
                // The typeface state is keyed on the resolver and the resolved style, and the font
                // lookup runs only when one of them changes.
                val fontChanged = composer.changed(fontFamilyResolver) or composer.changed(resolvedStyle)
                var typeface = composer.rememberedValue()
                if (fontChanged || typeface === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val weight = spanStyle.c
                    // A span style without a weight, style or synthesis setting falls back to the
                    // fixed defaults used here before resolving.
                    val fontWeight = if (weight == null) FontWeight.d else weight
                    val fontStyle = spanStyle.d
                    val fontStyleValue = if (fontStyle != null) fontStyle.a else 0
                    val synthesis = spanStyle.e
                    val synthesisValue = if (synthesis != null) synthesis.a else 65535
                    typeface = (fontFamilyResolver as CachingFontResolver).resolve(
                        fontFamily,
                        fontWeight,
                        fontStyleValue,
                        synthesisValue
                    )
                    composer.updateRememberedValue(typeface)
                }
                val typefaceState = typeface as State
                var cache = composer.rememberedValue()
                // The cache is created once with the inputs current at first composition,
                // including its first minimum size.
                if (cache === empty) {
                    val initialTypeface = typefaceState.value
                    val created = TextSizeCache()
                    cache = created
                    created.layoutDirection = layoutDirection
                    created.density = density
                    created.fontFamilyResolver = fontFamilyResolver
                    created.style = style
                    created.typeface = initialTypeface
                    created.minSize = TextSizing.computeMinSize(style, density, fontFamilyResolver)
                    composer.updateRememberedValue(cache)
                }
                val sizeCache = cache as TextSizeCache
                val value = typefaceState.value
                // After that, the same cache object is updated in place whenever any input
                // differs, and the minimum size is recomputed from the resolved style.
                if (layoutDirection !== sizeCache.layoutDirection || density != sizeCache.density ||
                    fontFamilyResolver != sizeCache.fontFamilyResolver || resolvedStyle != sizeCache.style ||
                    value != sizeCache.typeface
                ) {
                    sizeCache.layoutDirection = layoutDirection
                    sizeCache.density = density
                    sizeCache.fontFamilyResolver = fontFamilyResolver
                    sizeCache.style = resolvedStyle
                    sizeCache.typeface = value
                    sizeCache.minSize = TextSizing.computeMinSize(resolvedStyle, density, fontFamilyResolver)
                }
                // The cache is mutated and never replaced, so this check is true only on first
                // composition and the measure lambda is created once.
                val cacheChanged = composer.changedInstance(sizeCache)
                var measure = composer.rememberedValue()
                if (cacheChanged || measure === empty) {
                    measure = LambdaWrapper(sizeCache, 13)
                    composer.updateRememberedValue(measure)
                }
                val measureBlock = measure as Function3
                // The measure block is attached to a fresh base modifier and does not extend a
                // caller's modifier.
                val result = androidx.compose.ui.layout.a.b(BaseModifier.INSTANCE, measureBlock)
                composer.q(false)
                return result
            }
            7 -> {
                val color = (arg as Color).a
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // Same change-flag inference as kind 0, applied to the color argument.
                if ((changed and 6) == 0) {
                    changed = changed or if (!composer.changed(color)) 2 else 4
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // Shifting the flags left by 3 moves the color's change bits into the slot of
                    // tintedIcon's second parameter.
                    MenuItemIcons.tintedIcon(
                        (captured as ContextMenuItem).leadingIcon,
                        color,
                        composer,
                        (changed shl 3) and 0x70
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // The captured drawable is drawn under the same skip test as the other icon
                    // kinds.
                    iconRenderer.drawableIcon(captured as Drawable, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // The platform icon is taken from the RemoteAction.
                    iconRenderer.platformIcon((captured as RemoteAction).icon, composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val modifier = arg as Modifier
                val composer = composerArg as Composer
                val controller = captured as SelectionController
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(CompositionLocals.LocalDensity) as Density
                var size = composer.rememberedValue()
                // The size state starts as a zero PackedSize and is created once, so it outlives
                // controller and density changes.
                if (size === empty) {
                    size = ComposeRuntime.mutableStateOf(PackedSize(0L))
                    composer.updateRememberedValue(size)
                }
                val sizeState = size as MutableState
                val controllerChanged = composer.changedInstance(controller)
                var position = composer.rememberedValue()
                // The position provider and the size callback share one size state; the provider
                // is rebuilt per controller, the callback per density.
                if (controllerChanged || position === empty) {
                    position = IndexedProvider(28, controller, sizeState)
                    composer.updateRememberedValue(position)
                }
                val positionProvider = position as Function0
                val densityChanged = composer.changed(density)
                var onSize = composer.rememberedValue()
                if (densityChanged || onSize === empty) {
                    onSize = DensityCallback(density, sizeState, 6)
                    composer.updateRememberedValue(onSize)
                }
                val sizeCallback = onSize as Function1
                val defaultSpec = SelectionMagnifier.defaultSpec
                // Only the position provider and size callback go into the element; the caller's
                // modifier is extended, not replaced.
                val result = ModifierChains.chain(modifier, PositionedElement(0, positionProvider, sizeCallback))
                composer.q(false)
                return result
            }
        }
    }
}
