/*
 * Renders two nested composable bodies through one Function2 chosen by kind. Kind 0 builds a
 * ThemePalette from the WidgetState and installs it through ThemeProvider.colorScheme. It then
 * supplies a kind-1 HeaderContent for the same state and context as the inner content. Kind 1
 * renders RefreshableContent with showBottomStatus and a loader that is remembered across
 * compositions. In both kinds, when composer.O returns false, only composer.R() is called.
 */
package app.widget;

import android.content.Context;

import app.schedule.items.ThemeState;
import app.theme.ThemePalette;
import app.theme.ThemeProvider;
import kotlin.jvm.functions.Function2;

public final class HeaderContent implements Function2 {
    public final int kind;
    public final Context context;
    public final WidgetState viewModel;

    public HeaderContent(WidgetState widgetState, Context context, int i) {
        this.kind = i;
        this.viewModel = widgetState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                i1.r_2 composer = (i1.r_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bit 0 of the int is passed first, and the test is false only when its low two
                // bits equal 2.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    i1.c0_2 colorScheme = ThemeProvider.colorScheme;
                    WidgetState widgetState = this.viewModel;
                    // The ThemeState takes colorLong, the colour from resolveTextColor, nightMode
                    // and 0.65f as passed. The inner content is the kind-1 instance, so both
                    // levels share one state and context.
                    i1.b_2.a(colorScheme.a(new ThemePalette(new ThemeState(widgetState.colorLong, new b2.r_2(WidgetComposablesKt.resolveTextColor(widgetState)), widgetState.nightMode, 0.65f, null))), q1.e_2.e(-1436819281, composer, new HeaderContent(widgetState, this.context, 1)), composer, 56);
                } else {
                    composer.R();
                }
                return kotlin.Unit.INSTANCE;
            default:
                i1.r_2 composer2 = (i1.r_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    boolean showBottomStatus = this.viewModel.showBottomStatus;
                    // the loader is remembered and only rebuilt when the context changes
                    boolean changed = composer2.h(this.context);
                    Object loader = composer2.L();
                    // A stored value equal to Composer.Companion.getEmpty() means nothing has been
                    // stored yet, so the first composition also builds the loader.
                    if (changed || loader == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The object built here must be a Function0, because it is cast to that
                        // type when passed to RefreshableContent.
                        loader = new com.moloco.sdk.internal.publisher.nativead.parser.a(this.context, 3);
                        composer2.j0(loader);
                    }
                    WidgetComposablesKt.RefreshableContent(this.viewModel, showBottomStatus, (kotlin.jvm.functions.Function0) loader, composer2, 0);
                } else {
                    composer2.R();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
