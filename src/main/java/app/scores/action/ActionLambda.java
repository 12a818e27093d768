/*
 * Captures the arguments of LazyKt.ActionItem so the call can be handed to Compose as a content
 * lambda and repeated on recomposition with the same label, modifier, route, navigator and index.
 * The incoming changed flags are ignored, and new flags are derived from the stored ones.
 */
package app.scores.action;

import app.functions2.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.navigation.Navigator;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import kotlin.LazyKt;

public final class ActionLambda implements Function2 {
    public final String label;
    public final Modifier screen;
    public final String route;
    public final Navigator navigator;
    public final Integer index;
    /**
     * Passed on as changed flags with the low bit set. The mode is forwarded unchanged as the last
     * argument.
     */
    public final int flags;
    public final int mode;

    public ActionLambda(String label, Modifier screen, String route, Navigator navigator, Integer index, int flags, int mode) {
        this.label = label;
        this.screen = screen;
        this.route = route;
        this.navigator = navigator;
        this.index = index;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        ((Integer) changed).getClass();
        // The low bit is forced on before updating, so stored flags of 6 become 7 and flags of 7
        // stay 7.
        int updatedFlags = ComposeUtils.updateChangedFlags(flags | 1);
        LazyKt.ActionItem(label, screen, route, navigator, index, composer, updatedFlags, mode);
        return Unit.INSTANCE;
    }
}
