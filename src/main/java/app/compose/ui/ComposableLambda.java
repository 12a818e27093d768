/*
 * Packs a view model and a no-argument callback into a two-argument composable function. Invoking
 * it with a Composer and an Integer renders AngleKt.AccentButton with the two stored values.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.screens.AngleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    // Selects which merged lambda body runs
    public final int $r8$classId;

    public final NotificationsViewModel f$1;
    public final Function0 f$0;

    /**
     * Only i2 is kept, as the branch id; the third argument i is not stored.
     */
    public ComposableLambda(
            NotificationsViewModel notificationsViewModel,
            Function0 function0,
            int i, int i2) {
        this.$r8$classId = i2;
        this.f$1 = notificationsViewModel;
        this.f$0 = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Either branch makes the same AccentButton call, so any id value gives the same result.
        switch (classId) {
            case 0:
                // The flags come from the constant 1 rather than from any stored value, so every
                // call passes the same changed argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                AngleKt.AccentButton(this.f$1, this.f$0, composer, changed);
                break;
            default:
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                AngleKt.AccentButton(this.f$1, this.f$0, composer, changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
