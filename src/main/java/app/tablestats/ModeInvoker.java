/*
 * Restart lambda for two content composables chosen by variant. Variant 0 re-runs contentColumn;
 * any other value re-runs paddedBox. Both get the captured indeterminate flag and content lambda.
 * The incoming changed argument is unboxed and discarded.
 */
package app.tablestats;

import app.functions2.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import app.matchup.ui.ContentComposables;
import kotlin.Unit;

public final class ModeInvoker implements Function2 {
    public final int $$changed;
    /**
     * Only 0 selects contentColumn; every other value, such as 1, selects paddedBox.
     */
    public final int variant;
    public final ComposableLambda $content;
    public final boolean $indeterminate;

    public ModeInvoker(boolean indeterminate, ComposableLambda content, int changed, int variant) {
        this.variant = variant;
        this.$indeterminate = indeterminate;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                ((Number) changedArg).intValue();
                Composer composer = (Composer) composerArg;
                // The captured flags get bit 1 set before updateChangedFlags, so a captured 2
                // becomes 3; both branches do the same.
                ContentComposables.contentColumn(this.$indeterminate, this.$content, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                Composer boxComposer = (Composer) composerArg;
                ContentComposables.paddedBox(this.$indeterminate, this.$content, boxComposer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
