/*
 * Produces one kind of object for each integer variant: date formatters, serializers for ad, field
 * and baseball play data, a newly initialised DataStore, empty lists, shared UI and coroutine
 * defaults, a null, or an exception. The variant is fixed at construction, and each invoke runs
 * the matching branch again. Branches that use new build a fresh object on every call, while the
 * others hand back the same shared value.
 */
package app.util;

import com.selterex.domain.model.ads.AdConfiguration;
import com.selterex.domain.model.ads.Waterfalls;
import com.selterex.domain.model.game.field.BaseballFieldInfo;
import com.selterex.domain.model.game.plays.baseball.BaseballPlay;
import com.selterex.domain.model.game.plays.baseball.BaseballPlaysStatus;
import com.selterex.domain.model.game.plays.baseball.BatSide;
import com.selterex.domain.model.game.plays.baseball.Inning;

import app.functions.Function0;
import runtime.DynamicProvidedValue;
import runtime.StaticProvidedValue;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import dispatch.DispatcherProvider;

import paging.ScrollPosition;

import store.DataStore;

import prefs.PreferenceHolder;

import kotlin.coroutines.CoroutineContext;
import scheduling.DefaultContext;

import locals.LocalDefaults;
import locals.TeamDisplayName;

import app.schedule.items.ListDefaults;

import widgets.FilterSeasonEntry;
import widgets.InstantContinuation;
import widgets.Placeholder;

import theme.DefaultTheme;
import theme.GameOutcome2;
import theme.StrokeDefaults;
import theme.TextStyleDefaults;

public final class ServiceFactory implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 through 28 have their own cases, and any other value,
     * negative ones included, reaches the default.
     */
    public final int variant;

    public ServiceFactory(int variant) {
        this.variant = variant;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Year, month and day separated by dashes, with month and day always padded to two
                // digits.
                return DateTimeFormatter.ofPattern("yyyy-MM-dd");
            // The output is fourteen digits with no separators, running from the year down to the
            // seconds.
            case 1:
                // This pattern has two "s" for seconds, so the formatter prints single-digit
                // seconds with a leading zero, such as 05 instead of 5.
                return DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
            case 2:
                return AdConfiguration.defaultConfigurationSerializer();
            case 3:
                return Waterfalls.bannerWaterfallSerializer();
            case 4:
                return Waterfalls.interstitialWaterfallSerializer();
            case 5:
                return Waterfalls.rewardedWaterfallSerializer();
            case 6:
                return Waterfalls.nativeWaterfallSerializer();
            case 7: {
                // Each call builds a new store around a new PreferenceHolder and runs init on it
                // before returning, so this branch never hands out a store that has not been
                // initialised.
                DataStore store = new DataStore(new PreferenceHolder(2));
                store.init();
                return store;
            }
            case 8:
                return BaseballFieldInfo.createBasesSerializer();
            case 9:
                // Variants 9 and 10 each return a new empty list per call, so no two callers share
                // one list.
                return new ArrayList();
            case 10:
                return new ArrayList();
            case 11: {
                CoroutineContext dispatcher = DispatcherProvider.defaultDispatcher;
                return DefaultContext.instance;
            }
            case 12: {
                StaticProvidedValue staticProvidedValue = TeamDisplayName.instance;
                // This variant returns null rather than an object.
                return null;
            }
            case 13:
                return LocalDefaults.instance;
            case 14:
                // Variants 14 and 15 never return; every invoke throws IllegalStateException with
                // the given message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present".toString());
            case 15:
                throw new IllegalStateException("no LocalColors".toString());
            case 16:
                return ListDefaults.defaultPadding;
            case 17:
                return BaseballPlay.stringListSerializer();
            case 18:
                return BaseballPlay.pitchListSerializer();
            case 19:
                return BaseballPlay.integerListSerializer();
            case 20:
                return BaseballPlaysStatus.statusSerializer();
            case 21:
                return BatSide.batSideSerializer();
            case 22:
                return Inning.inningSerializer();
            case 23: {
                StaticProvidedValue staticProvidedValue2 = androidx.compose.foundation.c_2.a_4;
                return Placeholder.instance;
            }
            case 24:
                return new InstantContinuation();
            case 25:
                return new FilterSeasonEntry(0);
            case 26:
                // Builds a new text style from these fixed arguments on each call.
                return TextStyleDefaults.create(4095, 0L, 0L, 0L);
            case 27: {
                StaticProvidedValue strokeLocal = StrokeDefaults.local;
                // The float is boxed, so callers receive a Float of 1.0.
                return 1.0F;
            }
            case 28: {
                DynamicProvidedValue outcomeLocal = GameOutcome2.instance;
                return DefaultTheme.instance;
            }
            default:
                // A new ScrollPosition starting from 0 is created on each call.
                return new ScrollPosition(0);
        }
    }
}
