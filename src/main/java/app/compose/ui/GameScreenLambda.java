/*
 * Captures a notification state, ten one-argument callbacks and five no-argument callbacks. When
 * invoked with a Composer and an Integer, it forwards them all in constructor order to
 * AngleKt.GameScreen. All fields are final and set once, so every re-invocation renders with the
 * same captured values.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.screens.AngleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GameScreenLambda implements Function2 {
    public final NotificationState f$0;
    public final Function1 f$a;
    public final Function1 f$b;
    public final Function1 f$c;
    public final Function1 f$d;
    public final Function1 f$e;
    public final Function1 f$f;
    public final Function1 f$g;
    public final Function1 f$h;
    public final Function1 f$i;
    public final Function1 f$j;
    public final Function0 f$k;
    public final Function0 f$l;
    public final Function0 f$m;
    public final Function0 f$n;
    public final Function0 f$o;

    /**
     * The trailing int i is accepted but not stored; invoke takes its flags from the constant 1
     * instead.
     */
    public GameScreenLambda(
            NotificationState notificationState,
            Function1 function1, Function1 function12, Function1 function13,
            Function1 function14, Function1 function15, Function1 function16,
            Function1 function17, Function1 function18, Function1 function19,
            Function1 function110, Function0 function0, Function0 function02,
            Function0 function03, Function0 function04, Function0 function05,
            int i) {
        this.f$0 = notificationState;
        this.f$a = function1;
        this.f$b = function12;
        this.f$c = function13;
        this.f$d = function14;
        this.f$e = function15;
        this.f$f = function16;
        this.f$g = function17;
        this.f$h = function18;
        this.f$i = function19;
        this.f$j = function110;
        this.f$k = function0;
        this.f$l = function02;
        this.f$m = function03;
        this.f$n = function04;
        this.f$o = function05;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Calling getClass on the Integer throws NullPointerException if the argument is null, but
        // its value is never read.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Order matters here: f$a through f$j fill the ten Function1 slots and f$k through f$o the
        // five Function0 slots, matching function1…function110 and function0…function05. Because
        // callbacks of the same type are interchangeable, reordering these fields would swap them
        // silently, with no compile error.
        AngleKt.GameScreen(this.f$0, this.f$a, this.f$b, this.f$c, this.f$d, this.f$e, this.f$f, this.f$g, this.f$h, this.f$i, this.f$j, this.f$k, this.f$l, this.f$m, this.f$n, this.f$o, composer, changed);
        return Unit.INSTANCE;
    }
}
