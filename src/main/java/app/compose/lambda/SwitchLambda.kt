/*
 * Bundles many unrelated two-argument callbacks into one function object, chosen by the integer
 * kind given at construction. Each branch casts the captured first and second values and the call
 * arguments p1 and p2 to the types that kind expects, then acts: most call a composable with the
 * composer passed as p1, some apply scroll deltas, some react to a measured pixel size, and others
 * measure subcomposed content, release slot contents or open an app link. A kind built with the
 * wrong value types fails with ClassCastException when invoked. Most branches return Unit; kinds
 * 10 and 13 return their measure result.
 */
package app.compose.lambda

import adviews.AdViews
import ads.ActivatingAdEvent
import ads2.AdEvent
import android.app.Activity
import android.content.res.Resources
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import banners.BannerModel
import banners.NoticeModel
import buttons.Buttons
import cards.ActionCardModel
import cards.ActionCards
import checks.Preconditions
import com.selterex.domain.model.ads.AdSlot
import composables.ComposableBlock
import composables.RememberTracker
import composition.KeyHashUpdates
import content.ContentViews
import coroutines.CoroutineLauncher
import dialogs.DialogModel
import dialogs.Dialogs
import dimens.PanelDimens
import games.GameItem
import games.GameViews
import geometry.PixelSize
import gestures.ScrollDelegate
import images.ImageSource
import items.FooterItem
import items.HeaderItem
import items.ItemViews
import items.ListItem
import kotlin.jvm.internal.Ref
import labels.Labels
import layouts.Arrangements
import layouts.BoxPolicies
import layouts.RowPolicies
import lazylayout.ItemContentFactory
import lazylayout.LazyMeasureBlock
import lazylayout.LazyMeasureScope
import notices.NoticeCardModel
import notices.NoticeCards
import pickers.PickerViews
import pickers.SelectionModel
import pickers.ToggleModel
import runtime.ComposerFunctions
import runtime.NodeLifecycleObserver
import runtime.ObservableState
import runtime.ObserverHolder
import runtime.RecomposeScopeEntry
import runtime.ReusableObserver
import runtime.SlotComposer
import runtime.SlotEditor
import runtime.SlotFunctions
import settings.AppInfoItem
import settings.AppLinkItem
import settings.SettingsRows
import app.settings3.SettingsViewModel
import androidx.compose.material3.Shapes
import shared.SharedFunctions
import teams.TeamItem
import theme.ThemeColors
import theme.ThemeLocals
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import ui.UiModifier
import uilayout.LayoutMeasurePolicy
import uilayout.SubcomposeScope
import uinode.NodeSetters
import uiunit.LayoutConstraints

/**
 * first and second are fixed at construction, and their meaning depends only on kind; p1 and p2
 * carry the per-call values, so one instance can be reused for every invocation of the same
 * callback.
 */
class SwitchLambda(val kind: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {
    /**
     * Takes a click handler and content block and always builds kind 1, the clickable icon branch.
     */
    constructor(onClick: Function0<*>, content: ComposableBlock) : this(1, onClick, content)
    /**
     * Reorders the arguments into (kind, first, second); the Int in second position is never
     * stored or read.
     */
    constructor(first: Any?, ignored: Int, kind: Int, second: Any?) : this(kind, first, second)

    /**
     * The branches are independent, and any kind outside 0 to 28 falls through to the final
     * TeamItem branch rather than failing on the kind itself.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val previous = first as Ref.FloatRef
            val scroller = second as DeltaScrollScope
            val value = p1 as Float
            val last = previous.element
            // Stores the last position plus what the scroller actually consumed, not the requested
            // target, so the next delta is measured from where scrolling really stopped. Example:
            // last 10, value 25, delta 15; if only 12 is consumed, element becomes 22 and the next
            // call with 25 asks for 3 more.
            previous.element = scroller.scrollBy(value - last) + last
            Unit
        }
        1 -> {
            val navigate = first as Function0<*>
            val content = second as ComposableBlock
            val composer = p1 as SlotComposer
            val changed = p2 as Int
            // The first argument is the low bit of the changed flags, the second is whether the
            // low two bits differ from 2. Example: changed 2 gives (0, false), and when
            // shouldExecute then returns false the whole group is skipped.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The icon is always enabled, and the content block passed in is drawn inside the
                // clickable icon.
                Buttons.ClickableIcon(navigate, EmptyModifier, true, null, null, content, composer, 0, 56)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val modifier = first as UiModifier
            val preferences = second as Function1<*, *>
            val composer = p1 as SlotComposer
            // The incoming changed flags in p2 are ignored here; a literal 1 is passed instead.
            widgets.Widgets.SelectorBar(modifier, preferences, composer, 1)
            Unit
        }
        3 -> {
            val source = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.r_2
            val modifier = second as UiModifier
            val composer = p1 as SlotComposer
            // Like kind 2, this passes a literal 1 and ignores p2.
            AdViews.RenderVastAd(source, modifier, composer, 1)
            Unit
        }
        4 -> {
            val dec = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g_2
            val action = second as Function0<*>?
            val current = p1 as PixelSize
            val size = current.packedValue
            // The packed pixel size is split into width and height and each is converted to dp
            // before being stored on dec.
            val width = SharedFunctions.pxToDp(PixelSize.width(size).toInt())
            val height = SharedFunctions.pxToDp(PixelSize.height(size).toInt())
            dec.z = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(width, height)
            // When an action is given, it runs instead of dec.d, so dec.d receives the size only
            // when action is null.
            if (action != null) {
                action()
            } else {
                // Recomputes the same dp size from the same packedValue, so dec.d gets values
                // equal to those just stored.
                val size2 = current.packedValue
                val width2 = SharedFunctions.pxToDp(PixelSize.width(size2).toInt())
                val height2 = SharedFunctions.pxToDp(PixelSize.height(size2).toInt())
                dec.d(com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(width2, height2))
            }
            Unit
        }
        5 -> {
            val weight = first as Function0<*>?
            val action = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2
            val current = p1 as PixelSize
            if (weight != null) {
                // A non-null weight callback replaces all of the size and click handling below.
                weight()
            } else {
                val size = current.packedValue
                // Converts pixels to dp by dividing by the system display density. Example: 300 px
                // at density 2.0 gives 150.
                val width = PixelSize.width(size).toInt() / Resources.getSystem().displayMetrics.density
                val height = PixelSize.height(size).toInt() / Resources.getSystem().displayMetrics.density
                val clickSize = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(width, height)
                val command = action.a.b
                // With no command nothing happens at all: no tracking, no command call and no
                // coroutine launch.
                if (command != null) {
                    // Click tracking URLs are fired only once, then cleared
                    val tracking = action.w
                    // Tracking runs only while the list is non-null; because it is set to null
                    // afterwards, a repeated click goes straight to the command call.
                    val urls = tracking.clickTrackingUrls as List<*>?
                    if (urls != null) {
                        val tracker = tracking.tracker as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l1_2
                        val service = tracking.trackingService as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.i_2
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.v_2.h(
                            tracker, urls,
                            (tracking.positionSource as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.n_2).b(),
                            service, clickSize
                        )
                        tracking.clickTrackingUrls = null
                    }
                    // The command is passed on after tracking, and the ClickThrough event is then
                    // dispatched through a coroutine rather than inline, so it may run after this
                    // call returns.
                    action.b.a(command)
                    val event = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a.ClickThrough
                    CoroutineLauncher.launch(
                        action.c, null, null,
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.f_2(11, action, event, null),
                        3
                    )
                }
            }
            Unit
        }
        6 -> {
            val player = first as Function0<*>?
            val offset = second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f_2
            val current = p1 as PixelSize
            if (player != null) {
                // Same choice as kind 5: a supplied callback runs and the size is never measured.
                player()
            } else {
                val size = current.packedValue
                val width = PixelSize.width(size).toInt() / Resources.getSystem().displayMetrics.density
                val height = PixelSize.height(size).toInt() / Resources.getSystem().displayMetrics.density
                // Passes true together with the size in dp, computed with the same system density
                // division as kind 5.
                offset.d(true, com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2(width, height))
            }
            Unit
        }
        7 -> {
            val item = first as HeaderItem
            val navigate = second as Function1<*, *>
            val composer = p1 as SlotComposer
            // Kinds 7, 8 and 9 differ only in the item type and view; each ignores p2 and passes
            // updateChangedFlags(1).
            ItemViews.HeaderItemView(item, navigate, composer, ComposerFunctions.updateChangedFlags(1))
            Unit
        }
        8 -> {
            val item = first as ListItem
            val action = second as Function1<*, *>
            val composer = p1 as SlotComposer
            ItemViews.ListItemView(item, action, composer, ComposerFunctions.updateChangedFlags(1))
            Unit
        }
        9 -> {
            val item = first as FooterItem
            val action = second as Function1<*, *>
            val composer = p1 as SlotComposer
            ItemViews.FooterItemView(item, action, composer, ComposerFunctions.updateChangedFlags(1))
            Unit
        }
        10 -> {
            val policy = first as LayoutMeasurePolicy
            val content = second as ComposableBlock
            val scope = p1 as SubcomposeScope
            val constraints = p2 as LayoutConstraints
            // Builds a box-style scope from the subcompose scope and the raw constraints, so the
            // wrapped content can read the constraints it is measured with.
            val boxScope = androidx.compose.foundation.layout.c_2(scope, constraints.value)
            val wrapped = com.moloco.sdk.internal.g_2(2, content, boxScope)
            val block = ComposableBlock(true, -431986394, wrapped)
            // Subcomposes the wrapped content under the slot key Unit and hands the resulting
            // measurables to the policy; the measure result is this branch's return value.
            policy.measure(scope, scope.subcompose(Unit, block), constraints.value)
        }
        11 -> {
            val onEvent = first as Function2<Any?, Any?, Any?>
            val shown = second as ObservableState
            val event = p1 as AdEvent
            val slot = p2 as AdSlot
            // Only ActivatingAdEvent sets the shown state, and it is set before the callback runs,
            // so the callback already sees it as true.
            if (event == ActivatingAdEvent) {
                shown.setValue(true)
            }
            // Every event and slot is forwarded, whether or not it changed the shown state.
            onEvent.invoke(event, slot)
            Unit
        }
        12 -> {
            val card = first as ActionCardModel
            val navigate = second as Function0<*>
            val composer = p1 as SlotComposer
            // Same pattern as the item views: p2 is ignored and the flags are recomputed.
            ActionCards.ActionCard(card, navigate, composer, ComposerFunctions.updateChangedFlags(1))
            Unit
        }
        13 -> {
            val factory = first as ItemContentFactory
            val measureBlock = second as LazyMeasureBlock
            val scope = p1 as SubcomposeScope
            val constraints = p2 as LayoutConstraints
            // Wraps the item factory and the subcompose scope in one measure scope; the block's
            // result is returned as is.
            measureBlock.measure(LazyMeasureScope(factory, scope), constraints.value)
        }
        14 -> {
            val banner = first as BannerModel
            val autoPlay = second as Function0<*>
            val composer = p1 as SlotComposer
            // Kinds 14 and 15 take a model plus an autoPlay callback and render it with recomputed
            // flags.
            com.moloco.sdk.internal.publisher.d0_2.f(banner, autoPlay, composer, ComposerFunctions.updateChangedFlags(1))
            Unit
        }
        15 -> {
            val state = first as NoticeModel
            val autoPlay = second as Function0<*>
            val composer = p1 as SlotComposer
            SharedFunctions.NoticeBanner(state, autoPlay, composer, ComposerFunctions.updateChangedFlags(1))
            Unit
        }
        16 -> {
            val modifier = first as UiModifier
            val imageLoader = second as ImageSource
            val composer = p1 as SlotComposer
            // Kinds 16 and 17 render content views from plain values, again ignoring p2.
            ContentViews.ImageView(modifier, imageLoader, composer, ComposerFunctions.updateChangedFlags(1))
            Unit
        }
        17 -> {
            val prefix = first as String
            val message = second as String
            val composer = p1 as SlotComposer
            ContentViews.LabelValueView(prefix, message, composer, ComposerFunctions.updateChangedFlags(1))
            Unit
        }
        18 -> {
            val state = first as Ref.FloatRef
            val delegate = second as ScrollDelegate
            val value = p1 as Float
            // Same rule as kind 0: the delta is taken from the last consumed position, and only
            // the consumed amount is added back.
            val delta = value - state.element
            val consumed = delegate.scrollScope.scrollBy(delta)
            state.element += consumed
            Unit
        }
        19 -> {
            // Releases whatever a removed slot still holds
            val tracker = first as RememberTracker
            val writer = second as SlotEditor
            val index = p1 as Int
            // Each slot value type is handled differently, and values of any other type are left
            // untouched.
            if (p2 is NodeLifecycleObserver) {
                // Lifecycle observers are only queued on the tracker here; the slot itself is not
                // cleared in this branch.
                tracker.releasedNodes.add(p2)
            } else if (p2 is ObserverHolder) {
                // Holders of a ReusableObserver keep their slot, while all other holders are
                // cleared from the slot before the tracker forgets them.
                if (p2.observer !is ReusableObserver) {
                    SlotFunctions.clearSlot(writer, index, p2)
                    tracker.forget(p2)
                }
            } else if (p2 is RecomposeScopeEntry) {
                SlotFunctions.clearSlot(writer, index, p2)
                // The slot is cleared first and the scope is released afterwards.
                p2.release()
            }
            Unit
        }
        20 -> {
            val model = first as SelectionModel
            val go = second as Function2<*, *, *>
            val composer = p1 as SlotComposer
            // Kinds 20 and 21 pass a two-argument callback to a picker list along with the model.
            PickerViews.SelectionList(model, go, composer, ComposerFunctions.updateChangedFlags(1))
            Unit
        }
        21 -> {
            val model = first as ToggleModel
            val moveTo = second as Function2<*, *, *>
            val composer = p1 as SlotComposer
            PickerViews.ToggleList(model, moveTo, composer, ComposerFunctions.updateChangedFlags(1))
            Unit
        }
        22 -> {
            val dialog = first as DialogModel
            val navigate = second as Function0<*>
            val composer = p1 as SlotComposer
            // Kinds 22 and 23 pair a model with a no-argument navigate callback.
            Dialogs.InfoDialog(dialog, navigate, composer, ComposerFunctions.updateChangedFlags(1))
            Unit
        }
        23 -> {
            val notice = first as NoticeCardModel
            val navigate = second as Function0<*>
            val composer = p1 as SlotComposer
            NoticeCards.NoticeCard(notice, navigate, composer, ComposerFunctions.updateChangedFlags(1))
            Unit
        }
        24 -> {
            val launch = first as Activity?
            val navigate = second as SettingsViewModel
            val url = p1 as String
            val shortName = p2 as String
            // A null activity skips opening the link but still logs the event.
            if (launch != null) {
                com.moloco.sdk.internal.publisher.d0_2.Q(launch, url)
            }
            // The event name is the prefix joined with the short name, for example shortName
            // "chess" logs "other_app_chess".
            navigate.analytics.logEvent("other_app_".plus(shortName))
            Unit
        }
        25 -> {
            val item = first as AppLinkItem
            val moveTo = second as Function0<*>
            val composer = p1 as SlotComposer
            // Kinds 25 and 26 render settings rows with a no-argument callback.
            SettingsRows.AppLinkRow(item, moveTo, composer, ComposerFunctions.updateChangedFlags(1))
            Unit
        }
        26 -> {
            val item = first as AppInfoItem
            val moveTo = second as Function0<*>
            val composer = p1 as SlotComposer
            SettingsRows.AppInfoRow(item, moveTo, composer, ComposerFunctions.updateChangedFlags(1))
            Unit
        }
        27 -> {
            // A row with an optional title and an optional weighted content box
            val demoMessageConfig = first as String?
            val preferences = second as Function2<Any?, Any?, Any?>?
            val composer = p1 as SlotComposer
            val changed = p2 as Int
            // Same skip test as kind 1, applied to the whole row.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The background colour is read from the theme colour local on each composition,
                // so a theme change recolours the panel.
                val background = (composer.consume(ThemeLocals.localColors) as ThemeColors).cardColors.background
                val shape = Shapes.rounded(PanelDimens.cornerRadius)
                val modifier = EmptyModifier
                // Background and shape are applied first, then start and end padding, then the row
                // padding outermost in the chain.
                val rowModifier = androidx.compose.foundation.layout.a.h(
                    androidx.compose.foundation.layout.d_2.l(
                        androidx.compose.foundation.a.b(modifier, background, shape),
                        PanelDimens.startPadding, PanelDimens.endPadding, 10
                    ),
                    PanelDimens.rowPadding
                )
                val arrangement = Arrangements.start
                val alignment = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, 0)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocals = composer.currentLocalMap()
                val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                val factory = NodeSetters.factory
                // A new node is created only while the composer is inserting; otherwise the
                // existing node is reused and only its values are updated.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposerFunctions.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setLocals
                ComposerFunctions.setNodeValue(composer, rowLocals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written on insertion or when the remembered value differs from
                // the current hash, so unchanged rows skip this write.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    KeyHashUpdates.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                ComposerFunctions.setNodeValue(composer, rowMaterialized, setModifier)
                // The title is shown only for a non-null, non-blank string; an empty or
                // whitespace-only one takes the empty group.
                if (demoMessageConfig != null && !demoMessageConfig.isBlank()) {
                    // The two branches use different group keys so the composer can tell the title
                    // and no-title states apart when the string changes.
                    composer.startReplaceGroup(1405800705)
                    Labels.TitleLabel(
                        androidx.compose.foundation.layout.a.h(modifier, PanelDimens.titlePadding),
                        demoMessageConfig, 0L, composer, 6
                    )
                } else {
                    composer.startReplaceGroup(1403897057)
                }
                // Closes the title replace group; it must follow either start call, so both
                // branches stay balanced.
                composer.end(false)
                if (preferences == null) {
                    composer.startReplaceGroup(1405981775)
                } else {
                    // The box branch uses its own group key, distinct from the key of the null
                    // case.
                    composer.startReplaceGroup(1405981776)
                    if (!(1.0f > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill false lets the box take the row's remaining width, and
                    // the row's vertical alignment is reused for it.
                    val boxModifier = LayoutWeightElement(1.0f, false).then(HorizontalAlignElement(alignment))
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocalMap()
                    val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The box node reuses the same setters and the same hash update rule as the
                    // row.
                    ComposerFunctions.setNodeValue(composer, boxPolicy, setMeasurePolicy)
                    ComposerFunctions.setNodeValue(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        KeyHashUpdates.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    ComposerFunctions.setNodeValue(composer, boxMaterialized, setModifier)
                    // The content is called inside the box node, receiving the composer and
                    // changed flags 0.
                    preferences.invoke(composer, 0)
                    // The ends close, in order, the box node, the preferences replace group and
                    // then the row node.
                    composer.end(true)
                }
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        28 -> {
            val game = first as GameItem
            val action = second as Function1<*, *>
            val composer = p1 as SlotComposer
            // Same item pattern as kinds 7 to 9, with a GameItem.
            GameViews.GameRow(game, action, composer, ComposerFunctions.updateChangedFlags(1))
            Unit
        }
        else -> {
            val viewModel = first as TeamItem
            val action = second as Function1<*, *>
            val composer = p1 as SlotComposer
            // This default branch is taken by kind 28's successor and every other unmatched kind,
            // so any such kind must be built with a TeamItem and a one-argument callback.
            android.support.v4.media.session.b_2.i(viewModel, action, composer, ComposerFunctions.updateChangedFlags(1))
            Unit
        }
    }
}
