/*
 * Composable callback that draws a label through LabelViews when Compose invokes it with a
 * Composer and change flags. It passes along the modifier, label text and duration given at
 * construction. kind chooses between the full and compact forms.
 */
package callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import labels.LabelViews;

import app.functions2.ComposeUtils;
import androidx.compose.runtime.Composer;

import ui.ViewModifier;

public final class CallbackInvoker implements Function2 {
    public final int kind;
    public final ViewModifier source;
    public final String label;
    public final long duration;

    /**
     * The flags argument is not stored. Only kind decides which LabelViews call invoke makes.
     */
    public CallbackInvoker(ViewModifier modifier, String label, long duration, int flags, int kind) {
        this.kind = kind;
        this.source = modifier;
        this.label = label;
        this.duration = duration;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // kind 0 draws with showFull and passes changedFlags(7). Every other value draws with
        // showCompact and passes changedFlags(1). The flags argument is unboxed in both branches,
        // but the change flags passed on are computed from these constants rather than from it.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                LabelViews.showFull(this.source, this.label, this.duration, composer, ComposeUtils.changedFlags(7));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                LabelViews.showCompact(this.source, this.label, this.duration, composer2, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
