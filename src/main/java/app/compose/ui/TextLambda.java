/*
 * Captures the inputs of AngleKt.NextEventCard (a string, a boolean, an immutable list and two
 * callbacks) along with the caller's changed flags. It replays that call when invoked with a
 * Composer and an Integer.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.screens.AngleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class TextLambda implements Function2 {
    public final String f$d;
    public final boolean f$e;
    public final ImmutableList f$c;
    public final Function1 f$a;
    public final Function1 f$b;
    public final int f$0;

    public TextLambda(
            String str, boolean z, ImmutableList immutableList,
            Function1 function1, Function1 function12, int i) {
        this.f$d = str;
        this.f$e = z;
        this.f$c = immutableList;
        this.f$a = function1;
        this.f$b = function12;
        this.f$0 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before conversion, so stored flags of 0 become 1 and 6 become 7; the
        // Integer argument is unboxed but its value is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.f$0 | 1);
        AngleKt.NextEventCard(this.f$d, this.f$e, this.f$c, this.f$a, this.f$b, composer, changed);
        return Unit.INSTANCE;
    }
}
