/*
 * Runs one of three unrelated jobs, chosen by the integer selector: writing identification request
 * headers, placing measured layout children, or filling a lazy list with schedule entries. Each
 * job reads the six constructor values as different types through unchecked casts. The caller must
 * therefore pass values that match the branch the selector will pick, and a mismatch only surfaces
 * as a ClassCastException when invoke runs. invoke hands the argument to the chosen branch as its
 * receiver and always returns Unit.
 */
package com.moloco.sdk.acm.http

import app.compose.lambda.LambdaDispatcher
import app.compose.lambda.LambdaWrapper
import app.gamestats.StickyHeaderContent
import e0.PlacementConfig
import e0.placeInScope
import androidx.compose.foundation.lazy.LazyListScope
import app.schedule2.AdItem
import app.schedule2.ByeWeek
import app.schedule2.FavoriteTeamBanner
import app.schedule2.GameItem
import app.schedule2.GameItemContent
import app.schedule2.Header
import app.schedule2.NoConnectionMessage
import app.schedule2.NoFooter
import app.schedule2.ScheduleItemContent
import app.schedule2.ScheduleSingletons
import app.schedule2.ScreenState
import app.schedule2.Spacer
import app.schedule2.TeamsOnBye
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import r2.PlacementParams
import r2.PlacementScope
import androidx.compose.ui.Modifier
import wo.RequestHeaders

/**
 * Single-argument function whose behaviour is picked by [currentState];
 * the six captured values are interpreted differently by each branch.
 */
class MultiBranchLambda(val state: Any?, val receivedState: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val sixth: Any?, val currentState: Int) : Function1<Any?, Any?> {
    // Adds the app, device and SDK info headers; absent values are left out.
    private fun addHeaders(v: Any?) {
        // The nullable casts let null through, and a null value simply drops its key from the
        // header text.
        val appBundle = state as String?
        val appVersion = receivedState as String?
        val appKey = third as String?
        val sdkVersion = fourth as String?
        val mediator = fifth as String?
        val osVersion = sixth as String?
        val headers = v as RequestHeaders

        // Each present value becomes "Key/value;". For example, appBundle "x", appVersion null and
        // appKey "k" give "AppBundle/x;AppKey/k;". With all three null the result is an empty
        // string, which is still appended as a header.
        val appInfo = buildString {
            if (appBundle != null) append("AppBundle/$appBundle;")
            if (appVersion != null) append("AppVersion/$appVersion;")
            if (appKey != null) append("AppKey/$appKey;")
        }
        val sdkInfo = buildString {
            if (sdkVersion != null) append("SdkVersion/$sdkVersion;")
            if (mediator != null) append("Mediator/$mediator;")
        }
        // Device info always starts with the OS entry, so unlike the other two strings it is never
        // empty.
        val deviceInfo = buildString {
            append("OS/Android;")
            if (osVersion != null) append("osv/$osVersion;")
        }

        // All three headers are appended in the order app, device, SDK, whatever their content.
        headers.append("X-Moloco-App-Info", appInfo)
        headers.append("X-Moloco-Device-Info", deviceInfo)
        headers.append("X-Moloco-SDK-Info", sdkInfo)
    }

    // Places every measured child using its matching entry in the measurables list.
    private fun placeChildren(v: Any?) {
        // Placeables and measurables are matched by index, so measurables must be at least as long
        // as placeables.
        val placeables = state as Array<Placeable?>
        val measurables = receivedState as List<*>
        val measureScope = third as MeasureScope
        val width = fourth as Ref.IntRef
        val height = fifth as Ref.IntRef
        val config = sixth as PlacementConfig
        val scope = v as PlacementScope

        // Every placeable entry must be non-null by now, because the cast inside the loop throws
        // on a null slot.
        placeables.forEachIndexed { index, placeable ->
            placeable as Placeable
            // Width and height are read from the refs at placement time, so any values written to
            // them after this object was built are the ones used.
            scope.placeInScope(placeable, measurables[index] as PlacementParams, measureScope.layoutDirection, width.element, height.element, config.alignment)
        }
    }

    // Emits one lazy list entry per schedule item, plus a trailing footer unless it is hidden.
    private fun buildScheduleList(v: Any?) {
        val screenState = state as ScreenState
        val modifier = receivedState as Modifier
        val onThird = third as Function1<Any?, Any?>
        val onFourth = fourth as Function1<Any?, Any?>
        val onAd = fifth as Function0<Any?>
        val onSixth = sixth as Function1<Any?, Any?>
        val scope = v as LazyListScope

        // The item's index is passed into each content lambda, so the row can react to its
        // position in the list.
        screenState.items.forEachIndexed { index, item ->
            when (item) {
                is GameItem -> {
                    // The second argument is the content type, which lets the lazy list reuse
                    // compositions only between items of the same kind.
                    scope.item(item.key, "game", ComposableLambda(true, 400737765, GameItemContent(item, screenState, index, modifier, onThird, onFourth)))
                }
                is Header -> {
                    scope.stickyHeader(item.key, "header", ComposableLambda(true, 770650640, StickyHeaderContent(item, 2)))
                }
                is ByeWeek -> {
                    scope.item(item.key, "bye-week", ComposableLambda(true, -303571235, ScheduleItemContent(modifier, item, screenState, index)))
                }
                is AdItem -> {
                    scope.item(item.key, "ad", ComposableLambda(true, 17409566, LambdaDispatcher(7, item, onAd)))
                }
                is FavoriteTeamBanner -> {
                    scope.item(item.key, "favorite-team-banner", ComposableLambda(true, 338390367, ScheduleItemContent(modifier, screenState, index, onSixth, 0)))
                }
                is NoConnectionMessage -> {
                    // The key is a fixed string rather than the item's key, so at most one such
                    // message may appear, because lazy list keys must be unique.
                    scope.item("no-connection", "no-connection", ComposableLambda(true, 659371168, ScheduleItemContent(item, modifier, screenState, index)))
                }
                is TeamsOnBye -> {
                    scope.item(item.key, "teams-on-bye", ComposableLambda(true, 980351969, ScheduleItemContent(modifier, screenState, index, item, 2)))
                }
                is Spacer -> {
                    scope.item(item.key, "spacer", ComposableLambda(true, 1301332770, LambdaWrapper(item, 5)))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // The footer comes after every item and is skipped only when the footer state is NoFooter.
        if (screenState.footerState !is NoFooter) {
            scope.item(content = ScheduleSingletons.footer)
        }
    }

    override fun invoke(p1: Any?): Any {
        // Any selector other than 0 or 1, including negative values, builds the schedule list.
        when (currentState) {
            0 -> addHeaders(p1)
            1 -> placeChildren(p1)
            else -> buildScheduleList(p1)
        }
        return Unit
    }
}
