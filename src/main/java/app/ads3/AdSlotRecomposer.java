/*
 * Captures the arguments of one SportFormatter.renderAdSlot call so that they can be replayed
 * later against a composer. The constructor stores the modifier, state, style, screen, three
 * floats, the enabled flag, a title and a callback. invoke passes them back to renderAdSlot in the
 * order they were captured and returns Unit.
 */
package app.ads3;

import ads2.AdState;

import analytics.events.AdViewCallback;

import com.selterex.domain.model.ads.AdScreen;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.UiComposer;

import ui.ViewModifier;

import widgets.SportFormatter;

public final class AdSlotRecomposer implements Function2 {
    public final ViewModifier modifier;
    public final AdState adConfig;
    public final AdViewCallback style;
    public final AdScreen adScreen;
    public final float horizontalPadding;
    public final boolean enabled;
    public final float startPadding;
    public final float endPadding;
    public final String adTitle;
    public final Function2 callback;

    public AdSlotRecomposer(ViewModifier modifier, AdState adConfig, AdViewCallback style, AdScreen adScreen, float horizontalPadding, boolean enabled, float startPadding, float endPadding, String adTitle, Function2 callback, int changedFlags) {
        this.modifier = modifier;
        this.adConfig = adConfig;
        this.style = style;
        this.adScreen = adScreen;
        this.horizontalPadding = horizontalPadding;
        this.enabled = enabled;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.adTitle = adTitle;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        // renderAdSlot receives flags converted from the constant 1. The int passed to invoke is
        // unboxed, but its value does not affect them.
        int updatedFlags = ComposeUtils.updateChangedFlags(1);
        SportFormatter.renderAdSlot(this.modifier, this.adConfig, this.style, this.adScreen, this.horizontalPadding, this.enabled, this.startPadding, this.endPadding, this.adTitle, this.callback, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
