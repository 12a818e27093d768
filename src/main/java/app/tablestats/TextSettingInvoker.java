/*
 * Restart lambda that re-runs UppercaseText with the modifier, text, alignment and style captured
 * at creation. The composer comes from the first argument; the incoming changed value is unboxed
 * and discarded in favor of the two captured masks.
 */
package app.tablestats;

import app.ui.components2.UiComponentsKt;
import app.functions2.ComposeUtils;
import androidx.compose.runtime.Composer;
import data.AppUpdateRepository;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class TextSettingInvoker implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final AppUpdateRepository $defaultStyle;
    public final Modifier $modifier;
    public final String $text;
    public final int $textAlign;

    public TextSettingInvoker(Modifier modifier, String text, int textAlign, AppUpdateRepository defaultStyle, int changed, int defaults) {
        this.$modifier = modifier;
        this.$text = text;
        this.$textAlign = textAlign;
        this.$defaultStyle = defaultStyle;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 1 is set in the captured flags before updateChangedFlags, so 0 becomes 1; the
        // captured default mask goes through unchanged as UppercaseText's last argument.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        UiComponentsKt.UppercaseText(this.$modifier, this.$text, this.$textAlign, this.$defaultStyle, composer, updatedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
