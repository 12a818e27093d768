/*
 * Compose function body that supplies theme locals to wrapped content, with its behaviour chosen
 * by variant. Variant 0, from the two-argument constructor, provides a new ThemePalette as
 * ThemeProvider.colorScheme and the state's backgroundBrush as the default ripple, then runs a
 * remembered TopBarLambda over modifierHost. Variant 1 delegates to ThemeProvider.provideTheme
 * with the same state and lambda.
 */
package app.theme;

import app.functions2.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import app.schedule.items.ThemeState;
import app.ui.topbar.TopBarLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import q1.ComposableLambdas;
import ui.compose.RippleDefaults;

public final class ScreenContent implements Function2 {
    public final int variant;
    public final ThemeState themeState;
    public final ComposableLambda modifierHost;

    public ScreenContent(ThemeState themeState, ComposableLambda composableLambda) {
        this.variant = 0;
        this.themeState = themeState;
        this.modifierHost = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (variant) {
            case 0: {
                int changedBits = changed;
                // Per Compose's changed-bit convention, (changed & 3) == 2 means nothing changed,
                // so the group may be skipped; bit 0 is passed as the flag.
                if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                    ThemeState localThemeState = this.themeState;
                    ComposeUtils.provideCompositionLocals(new ProvidedValue[]{ThemeProvider.colorScheme.provides(new ThemePalette(localThemeState)), RippleDefaults.defaultRippleProvider.provides(localThemeState.backgroundBrush)}, ComposableLambdas.rememberComposableLambda(-1703218830, composer, new TopBarLambda(this.modifierHost, 4)), composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The caller's changed bits are not forwarded; provideTheme always receives
                // ComposeUtils.changedBits(49).
                int updatedBits = ComposeUtils.changedBits(49);
                ThemeProvider.provideTheme(this.themeState, this.modifierHost, composer, updatedBits);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Selects variant 1; the int argument only sets this overload apart from the two-argument one.
     */
    public ScreenContent(ThemeState themeState, ComposableLambda modifierHost, int flag) {
        this.variant = 1;
        this.themeState = themeState;
        this.modifierHost = modifierHost;
    }
}
