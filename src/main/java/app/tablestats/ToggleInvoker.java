/*
 * Restart lambda that re-runs styledAnnotatedText with the annotated text, modifier, line limit,
 * style, movementMethod, click map and enabled flag captured at creation. Each invoke takes the
 * composer from the first argument and discards the second, relying only on the captured changed
 * and default masks.
 */
package app.tablestats;

import app.functions2.ComposeUtils;
import androidx.compose.runtime.Composer;
import data.AppUpdateRepository;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import app.matchup.ui.ContentComposables;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.ui.screens.AnnotatedText;

public final class ToggleInvoker implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final AppUpdateRepository $defaultStyle;
    public final boolean $enabled;
    public final int $maxLines;
    public final long $movementMethod;
    /**
     * Passed to styledAnnotatedText unchanged; the same map instance is reused on every invoke.
     */
    public final Map $onClick;
    public final Modifier $modifier;
    public final AnnotatedText $text;

    public ToggleInvoker(Modifier modifier, AnnotatedText annotatedStringWrapper, int $maxLines, AppUpdateRepository $defaultStyle, long $movementMethod, Map $onClick, boolean $enabled, int $$changed, int $$default) {
        this.$modifier = modifier;
        this.$text = annotatedStringWrapper;
        this.$maxLines = $maxLines;
        this.$defaultStyle = $defaultStyle;
        this.$movementMethod = $movementMethod;
        this.$onClick = $onClick;
        this.$enabled = $enabled;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 1 is set in the captured flags before updateChangedFlags, so 2 becomes 3; the
        // captured default mask goes through unchanged as the last argument.
        int updatedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 1);
        ContentComposables.styledAnnotatedText(this.$modifier, this.$text, this.$maxLines, this.$defaultStyle, this.$movementMethod, this.$onClick, this.$enabled, composer, updatedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
