/*
 * Binds a one-argument callback to a PlayerScreenLink, so it can be run later as a no-argument
 * function that passes the link and returns Unit.
 */
package app.scoreboard.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnitLambda implements Function0 {
    // Selects which merged lambda body runs
    public final int $r8$classId;
    public final Function1 f$0;
    public final PlayerScreenLink f$1;

    public UnitLambda(Function1 function1, PlayerScreenLink playerScreenLink, int i) {
        // The id picks a switch branch, but every branch, including ids other than 0 and 1, calls
        // f$0 with f$1.
        this.$r8$classId = i;
        this.f$0 = function1;
        this.f$1 = playerScreenLink;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.invoke(this.f$1);
                return Unit.INSTANCE;
            case 1:
                this.f$0.invoke(this.f$1);
                return Unit.INSTANCE;
            default:
                this.f$0.invoke(this.f$1);
                return Unit.INSTANCE;
        }
    }
}
