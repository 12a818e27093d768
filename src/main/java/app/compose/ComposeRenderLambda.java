/*
 * Holds three objects, a function value and an int flag mask, and when invoked with a Composer
 * re-runs one of six composable calls chosen by switchId, returning Unit. The two constructors
 * differ only in parameter order and in whether the function value must be a Function1; both fill
 * the same fields. Ids 0 to 2 pass first, second, fourth, third, while ids 3, 4 and the default
 * pass first, second, third, fourth, each followed by the Composer and flags.
 */
package app.compose;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.r_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2;

import functions.AdCallback;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function6;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import app.schedule.items.StatLeadersState;

import app.schedule.filter2.DraftFilterScreenKt;
import app.schedule.filter2.DraftFilterState;

import app.store.JsonFactory;

import analysis.FantasySettings;
import analysis.Game2;

import components.Components;

import androidx.navigation.Navigator;

import androidx.compose.ui.Modifier;

import favorites.TeamFavoritesKt;

import seasons.FilterSeasonEntry;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionBase;
import kotlin.Unit;

// Restart lambda: re-invokes the composable picked by switchId with its captured arguments.
public final class ComposeRenderLambda implements Function2 {
    public final int switchId;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Typed FunctionBase so it can hold a Function1, a callback or a Function6 depending on the
     * id; invoke casts it to the type the target takes.
     */
    public final FunctionBase fourth;
    public final int changedFlags;

    public ComposeRenderLambda(Object first,
                         Object second,
                         Object third,
                         Function1 fourth,
                         int changedFlags,
                         int switchId) {
        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes fourth as the third parameter and accepts any FunctionBase, which id 2 needs for its
     * Function6.
     */
    public ComposeRenderLambda(Object first,
                         Object second,
                         FunctionBase fourth,
                         Object third,
                         int changedFlags,
                         int switchId) {
        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changedMask) {
        switch (switchId) {
            case 0 -> ScreensKt.StatLeaderScreen(
                    (StatLeadersState) first,
                    (Function0) second,
                    (Function1) fourth,
                    (Function1) third,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(changedFlags | 1));
            // Ids 1 and 2 pass changedFlags | 1 directly, skipping updateChangedFlags.
            case 1 -> TeamFavoritesKt.buildFavorites(
                    (s_2) first,
                    (r_2) second,
                    (AdCallback) fourth,
                    (AdCallback) third,
                    (Composer) composer,
                    changedFlags | 1);
            case 2 -> Components.VastPlayerView(
                    (b_2) first,
                    (Function0) second,
                    (Function6) fourth,
                    (Modifier) third,
                    (Composer) composer,
                    changedFlags | 1);
            case 3 -> DraftFilterScreenKt.showFilterSheet(
                    (DraftFilterState) first,
                    (Function0) second,
                    (Function0) third,
                    (Function1) fourth,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(changedFlags | 1));
            case 4 -> JsonFactory.build(
                    (Navigator) first,
                    (Game2) second,
                    (FilterSeasonEntry) third,
                    (Function1) fourth,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(changedFlags | 1));
            // Any id other than 0 to 4 reaches JsonFactory.parse, which takes a FantasySettings
            // where id 4 takes a Game2.
            default -> JsonFactory.parse(
                    (Navigator) first,
                    (FantasySettings) second,
                    (FilterSeasonEntry) third,
                    (Function1) fourth,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(changedFlags | 1));
        }
        return Unit.INSTANCE;
    }
}
