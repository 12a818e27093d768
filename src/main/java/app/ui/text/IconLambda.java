/*
 * Calls ze.b_2.Icon with a stored style, enabled flag, width and height, taking the r_2 from
 * invoke's first argument.
 */
package app.ui.text;

import app.functions2.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class IconLambda implements Function2 {
    public final Modifier style;
    public final boolean enabled;
    public final int width;
    public final int height;

    public IconLambda(Modifier style, boolean enabled, int width, int height) {
        this.style = style;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        r_2 c = (r_2) composer;
        ((Integer) changed).getClass();
        // width with bit 0 set goes through i1.b_2.C as the flags argument, and height is passed
        // last: width 4 becomes 5, while width 5 stays 5.
        int flags = i1.b_2.C(width | 1);
        ze.b_2.Icon(this.style, this.enabled, c, flags, height);
        return Unit.INSTANCE;
    }
}
