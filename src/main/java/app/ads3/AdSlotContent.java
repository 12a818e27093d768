/*
 * Draws one ad slot for an AdState. It starts two effects, builds a background from the theme's
 * ripple color, and hands the state, style, screen and paddings to SportFormatter.renderAdSlot
 * with a handler bound to AdController.onAdEvent. The first effect runs an EffectTask over the
 * state and controller and is keyed by the unique slot. The second runs a task over the state and
 * the Action and is keyed by the visible flag. Both tasks and the handler are cached in the
 * composer and rebuilt only when their inputs change, so repeated runs reuse the same objects.
 */
package app.ads3;

import ads2.AdController;
import ads2.AdState;
import ads2.UniqueAdSlot;

import analytics.events.AdViewCallback;

import callbacks.Action;

import com.selterex.domain.model.ads.AdScreen;

import kotlin.Unit;

import effects.EffectTask;

import graphics.DrawOptions;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import app.gamestats.FunctionReferenceAdapter;

import runtime.ComposeUtils;
import app.functions2.ComposerCompanion;
import app.functions2.EmptyComposerValue;
import runtime.UiComposer;

import app.theme.ThemePalette;
import app.theme.ThemeProvider;

import ui.ViewModifier;

import widgets.SportFormatter;

public final class AdSlotContent implements Function2 {
    public final AdState adConfig;
    public final AdController viewModel;
    public final Action adSlot;
    public final ViewModifier modifier;
    public final AdViewCallback adStyle;
    public final AdScreen adScreen;
    public final boolean enabled;
    public final float horizontalPadding;
    public final float verticalPadding;

    public AdSlotContent(AdState adState, AdController adController, Action action, ViewModifier modifier, AdViewCallback adViewCallback, AdScreen adScreen, boolean enabled, float horizontalPadding, float verticalPadding) {
        this.adConfig = adState;
        this.viewModel = adController;
        this.adSlot = action;
        this.modifier = modifier;
        this.adStyle = adViewCallback;
        this.adScreen = adScreen;
        this.enabled = enabled;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int flags = ((Number) obj2).intValue();
        // Bit 0 and the low two bits of the flags decide whether this run does any work. With
        // flags 2, for example, the first argument is 0 and the second is false. When
        // shouldExecute returns false, the whole group is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            AdState adState = this.adConfig;
            UniqueAdSlot uniqueAdSlot = adState.uniqueAdSlot;
            // The single | keeps both change checks running on every pass instead of stopping at
            // the first true one.
            boolean slotChanged = composer.changed(adState) | composer.changedInstance(this.viewModel);
            Object slotTask = composer.rememberedValue();
            EmptyComposerValue emptyComposerValue = ComposerCompanion.empty;
            // The task is rebuilt when either input changed, or when nothing was cached yet, which
            // the empty marker signals on the first run.
            if (slotChanged || slotTask == emptyComposerValue) {
                slotTask = new EffectTask(19, adState, this.viewModel, null);
                composer.updateRememberedValue(slotTask);
            }
            ComposeUtils.launchedEffect(composer, uniqueAdSlot, (Function2) slotTask);
            Boolean visible = adState.visible;
            // This is the same cache-or-rebuild pattern as above. Here the inputs are the state
            // and the Action, so replacing the Action gives the visibility effect a fresh task.
            boolean visibleChanged = composer.changed(adState) | composer.changed(this.adSlot);
            Object visibleTask = composer.rememberedValue();
            if (visibleChanged || visibleTask == emptyComposerValue) {
                visibleTask = new androidx.lifecycle.s_2(24, adState, this.adSlot, null);
                composer.updateRememberedValue(visibleTask);
            }
            ComposeUtils.launchedEffect(composer, visible, (Function2) visibleTask);
            ViewModifier background = androidx.compose.foundation.a.b(this.modifier, ((ThemePalette) composer.consume(ThemeProvider.colorScheme)).ripple.color, DrawOptions.defaultShape);
            float initialAdHeight = adState.initialAdHeight;
            String tag = this.viewModel.tag;
            AdController adController = this.viewModel;
            boolean controllerChanged = composer.changedInstance(adController);
            // The handler depends only on the controller instance, so renderAdSlot keeps getting
            // the same function object until the controller is replaced.
            Object onAdEvent = composer.rememberedValue();
            if (controllerChanged || onAdEvent == emptyComposerValue) {
                onAdEvent = new FunctionReferenceAdapter(2, adController, AdController.class, "onAdEvent", "onAdEvent(Lcom/selterex/app/ads/AdEvent;Lcom/selterex/domain/model/ads/AdSlot;)V", 0, 1);
                composer.updateRememberedValue(onAdEvent);
            }
            // The themed background replaces the caller's modifier here, and the initial ad height
            // from the state goes in the fifth position.
            SportFormatter.renderAdSlot(background, adState, this.adStyle, this.adScreen, initialAdHeight, this.enabled, this.horizontalPadding, this.verticalPadding, tag, (Function2) ((KFunction) onAdEvent), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
