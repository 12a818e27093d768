/*
 * Re-runs AnimatedPitchBar with the StrikeZoneState, text size and long value captured at
 * construction. invoke ignores the flag word it receives, and the constructor's changed value is
 * not stored. Every call therefore passes flags computed by updateChangedFlags from 1.
 */
package app.baseball2;

import androidx.compose.runtime.Composer;
import app.functions2.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ValueLambda implements Function2 {
    public final /* synthetic */ StrikeZoneState $label;
    public final /* synthetic */ float $textSize;
    public final /* synthetic */ long $value;

    public /* synthetic */ ValueLambda(StrikeZoneState strikeZoneState, float textSize, long value, int changed) {
        this.$label = strikeZoneState;
        this.$textSize = textSize;
        this.$value = value;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = ComposeUtils.updateChangedFlags(1);
        BaseballPitchUiKt.AnimatedPitchBar(this.$label, this.$textSize, this.$value, composer, changed);
        return Unit.INSTANCE;
    }
}
