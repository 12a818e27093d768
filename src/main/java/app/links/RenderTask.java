/*
 * Two-argument function that renders one of two composables from arguments stored at construction.
 * Variant 0 draws a ToggleRow from a Modifier, the flag and an l_2 callback. Variant 1 calls
 * GameplayRenderer.render with two ints, two strings and the flag. The first invoke argument is
 * cast to r_2 and passed on, and the second is not read.
 */
package app.links;

import app.bradevan.GameplayRenderer;
import app.functions.l_2;
import app.functions2.r_2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import widgets.ToggleRowKt;

public final class RenderTask implements Function2 {
    // Selects which composable invoke() renders.
    public final int variant;
    public final int otherNumber;
    public final int number;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * Sets variant 1, so first and second must be the strings that GameplayRenderer.render
     * receives.
     */
    public RenderTask(int number, int otherNumber, int ignored, String first, String second, boolean flag) {
        this.variant = 1;
        this.number = number;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.otherNumber = otherNumber;
    }

    /**
     * Sets variant 0, so first must be a Modifier and second an l_2, or the casts in invoke() throw.
     */
    public RenderTask(Modifier modifier, boolean flag, l_2 function1, int number, int otherNumber) {
        this.variant = 0;
        this.first = modifier;
        this.flag = flag;
        this.second = function1;
        this.number = number;
        this.otherNumber = otherNumber;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                l_2 function1 = (l_2) this.second;
                // number is ORed with 1 before it goes to i1.b_2.C. For example, 4 becomes 5 and 5
                // stays 5.
                ToggleRowKt.ToggleRow(modifier, this.flag, function1, (r_2) obj, i1.b_2.C(this.number | 1), this.otherNumber);
                return Unit.INSTANCE;
            default:
                // This branch passes a fixed 7 to i1.b_2.C rather than a value derived from
                // number.
                GameplayRenderer.render(this.number, this.otherNumber, (String) this.first, (String) this.second, this.flag, (r_2) obj, i1.b_2.C(7));
                return Unit.INSTANCE;
        }
    }
}
