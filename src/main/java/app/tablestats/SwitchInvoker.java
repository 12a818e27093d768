/*
 * Restart lambda that re-runs one of two container composables with the captured modifier and
 * content. Variant 0 uses ContentColumn; any other value uses ContentContainer. The incoming
 * changed argument is unboxed and discarded.
 */
package app.tablestats;

import app.ui.components2.UiComponentsKt;
import app.functions2.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import app.matchup.ui.UiHelpers;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class SwitchInvoker implements Function2 {
    /**
     * Only 0 selects ContentColumn; every other value selects ContentContainer.
     */
    public final int variant;
    public final ComposableLambda $content;
    public final Modifier $modifier;

    // The changed flags are not kept; invoke always passes fixed flags.
    public SwitchInvoker(Modifier modifier, ComposableLambda content, int changed, int variant) {
        this.variant = variant;
        this.$modifier = modifier;
        this.$content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                ((Number) changedArg).intValue();
                Composer composer = (Composer) composerArg;
                // Both branches pass the same constant, 49, to updateChangedFlags, whatever the
                // variant or the changedArg.
                UiComponentsKt.ContentColumn(this.$modifier, this.$content, composer, ComposeUtils.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                ((Number) changedArg).intValue();
                Composer containerComposer = (Composer) composerArg;
                UiHelpers.ContentContainer(this.$modifier, this.$content, containerComposer, ComposeUtils.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
