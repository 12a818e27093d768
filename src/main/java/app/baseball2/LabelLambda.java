/*
 * Re-runs StringResourceText for a string resource, text size and style captured at construction.
 * The flag word passed is derived from the constant 49. The constructor's changed argument is not
 * stored, so every invoke passes the same flags whatever the original call used.
 */
package app.baseball2;

import androidx.compose.runtime.Composer;
import app.functions2.ComposeUtils;

import text.CacheStore;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LabelLambda implements Function2 {
    public final /* synthetic */ int $labelStringRes;
    public final /* synthetic */ float $textSize;
    public final /* synthetic */ CacheStore $textStyle;

    public /* synthetic */ LabelLambda(int labelStringRes, float textSize, CacheStore cacheStore, int changed) {
        this.$labelStringRes = labelStringRes;
        this.$textSize = textSize;
        this.$textStyle = cacheStore;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = ComposeUtils.updateChangedFlags(49);
        BaseballPitchUiKt.StringResourceText(this.$labelStringRes, this.$textSize, this.$textStyle, composer, changed);
        return Unit.INSTANCE;
    }
}
