/*
 * Restart lambda that re-runs labelText with the modifier, text, selectable value, style,
 * movementMethod and placeholder captured at creation. Each invoke uses the composer passed in and
 * discards the incoming changed argument, using only the two captured int masks.
 */
package app.tablestats;

import app.functions2.ComposeUtils;
import androidx.compose.runtime.Composer;
import data.AppUpdateRepository;
import kotlin.jvm.functions.Function2;
import app.matchup.ui.ContentComposables;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class FlagInvoker implements Function2 {
    public final int $$changed;
    /**
     * Passed unchanged as the last argument of labelText, while $$changed is rewritten on each
     * invoke.
     */
    public final int $$default;
    public final AppUpdateRepository $defaultStyle;
    public final Modifier $modifier;
    public final long $movementMethod;
    public final boolean $placeholder;
    public final int $selectable;
    public final String $text;

    public FlagInvoker(Modifier modifier, String text, int selectable, AppUpdateRepository defaultStyle, long movementMethod, boolean placeholder, int changed, int defaults) {
        this.$modifier = modifier;
        this.$text = text;
        this.$selectable = selectable;
        this.$defaultStyle = defaultStyle;
        this.$movementMethod = movementMethod;
        this.$placeholder = placeholder;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 1 is forced on before updateChangedFlags: a captured changed value of 0 becomes 1
        // and 4 becomes 5; the result is passed as labelText's changed argument.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        ContentComposables.labelText(this.$modifier, this.$text, this.$selectable, this.$defaultStyle, this.$movementMethod, this.$placeholder, composer, updatedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
