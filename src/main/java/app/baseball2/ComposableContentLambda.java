/*
 * Wraps a call to PitchInfoColumn so it can run again later with the same inputs. The constructor
 * captures the modifier, the pitch name and extra text, the HandInfo, the value list, the
 * precision text, the advanced-info switch, the trailing content and the caller's changed flags.
 * invoke passes all of them back to PitchInfoColumn together with the composer it receives.
 */
package app.baseball2;

import androidx.compose.runtime.Composer;
import app.functions2.ComposeUtils;
import app.scoreboard.model.HandInfo;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.collections.immutable.ImmutableList;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

public final class ComposableContentLambda implements Function2 {
    public final /* synthetic */ String $decimalPrecisionDisplay;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ String $moreInfo;
    public final /* synthetic */ String $pitchName;
    public final /* synthetic */ boolean $showAdvancedInfo;
    public final /* synthetic */ HandInfo $stats;
    public final /* synthetic */ ComposableLambda $trailingContent;
    public final /* synthetic */ ImmutableList $values;
    /**
     * Flag word from the original call; invoke derives the new flags from this value, not from its
     * own second argument.
     */
    public final /* synthetic */ int $$changed;

    public /* synthetic */ ComposableContentLambda(Modifier modifier, String pitchName, String moreInfo, HandInfo handInfo, ImmutableList immutableList, String decimalPrecisionDisplay, boolean showAdvancedInfo, ComposableLambda composableLambda, int changed) {
        this.$modifier = modifier;
        this.$pitchName = pitchName;
        this.$moreInfo = moreInfo;
        this.$stats = handInfo;
        this.$values = immutableList;
        this.$decimalPrecisionDisplay = decimalPrecisionDisplay;
        this.$showAdvancedInfo = showAdvancedInfo;
        this.$trailingContent = composableLambda;
        this.$$changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on before updateChangedFlags runs, so captured flags of 4 go in as 5.
        int changed = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        BaseballPitchUiKt.PitchInfoColumn(this.$modifier, this.$pitchName, this.$moreInfo, this.$stats, this.$values, this.$decimalPrecisionDisplay, this.$showAdvancedInfo, this.$trailingContent, composer, changed);
        return Unit.INSTANCE;
    }
}
