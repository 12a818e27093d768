/*
 * Holds every argument of one AdBannerViews.AdSlotView call so that the call can be replayed later
 * against a composer. The constructor captures the modifier, slot, style, screen, label, padding,
 * description, callback and a flags value. invoke takes the composer and an int, then reruns
 * AdSlotView with the stored arguments and returns Unit.
 */
package app.ads3;

import ads2.UniqueAdSlot;

import analytics.events.AdViewCallback;

import banners.AdBannerViews;

import callbacks.Callback;

import com.selterex.domain.model.ads.AdScreen;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.UiComposer;

import ui.ViewModifier;

public final class AdBannerRecomposer implements Function2 {
    public final ViewModifier modifier;
    public final UniqueAdSlot adConfig;
    public final AdViewCallback style;
    public final AdScreen adScreen;
    public final String label;
    public final float padding;
    public final String contentDescription;
    public final Callback callback;
    /**
     * These are the flags the creator passed in. invoke sets bit 0 before converting them, so for
     * example 6 becomes 7.
     */
    public final int flags;

    public AdBannerRecomposer(ViewModifier modifier, UniqueAdSlot uniqueAdSlot, AdViewCallback style, AdScreen adScreen, String label, float padding, String contentDescription, Callback callback, int flags) {
        this.modifier = modifier;
        this.adConfig = uniqueAdSlot;
        this.style = style;
        this.adScreen = adScreen;
        this.label = label;
        this.padding = padding;
        this.contentDescription = contentDescription;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
        AdBannerViews.AdSlotView(this.modifier, this.adConfig, this.style, this.adScreen, this.label, this.padding, this.contentDescription, this.callback, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
