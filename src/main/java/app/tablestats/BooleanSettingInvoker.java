/*
 * Restart lambda that re-runs LoadingIndicator with the modifier, enabled flag, height and size
 * captured at creation. Each invoke takes the composer from the first argument and ignores the
 * second.
 */
package app.tablestats;

import app.ui.components2.UiComponentsKt;
import app.functions2.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class BooleanSettingInvoker implements Function2 {
    public final int $changed;
    public final boolean $enabled;
    public final float $height;
    public final Modifier $modifier;
    public final int $size;

    public BooleanSettingInvoker(Modifier modifier, boolean enabled, float height, int changed, int size) {
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$height = height;
        this.$changed = changed;
        this.$size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 1 is set in the captured flags before updateChangedFlags, so, for example, 6 becomes
        // 7; the incoming changed argument plays no part.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.$changed | 1);
        UiComponentsKt.LoadingIndicator(this.$modifier, this.$enabled, this.$height, composer, updatedFlags, this.$size);
        return Unit.INSTANCE;
    }
}
