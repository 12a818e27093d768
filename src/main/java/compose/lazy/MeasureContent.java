/*
 * Defers one of two composable calls until a composer arrives. Variant 0, from the Modifier-first
 * constructor, calls wr.g_2.d, and variant 1, from the Function0 constructor, calls v.u_2.d. The
 * Object fields and the lp.e_2 content are cast in invoke back to the types the matching
 * constructor took. Both variants pass changed ORed with 1 through i1.b_2.C and pass defaultFlags
 * unchanged; the second invoke argument is never read.
 */
package compose.lazy;

import app.compose.lambda.r0_2;

import androidx.compose.ui.graphics.Shape;

import androidx.compose.foundation.layout.PaddingValues;

import compose.lazy.a0_2;

import kotlin.jvm.functions.Function2;

public final class MeasureContent implements Function2 {
    /**
     * Fixed by the constructor used: 1 for the Function0-state one and 0 for the Modifier-first
     * one.
     */
    public final int variant;
    public final Object state;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final Object options;
    public final Object style;
    public final Object behavior;
    public final Object interaction;
    public final PaddingValues padding;
    /**
     * Holds a bq.l_2 in variant 0 and a q1.d_2 in variant 1; both are assignable to the lp.e_2
     * field type.
     */
    public final lp.e_2 content;
    public final int changed;
    public final int defaultFlags;

    public MeasureContent(kotlin.jvm.functions.Function0 state, androidx.compose.ui.Modifier modifier, boolean enabled, y0.s_2 options, Shape style, y.r_2 behavior, y0.r_2 interaction, PaddingValues padding, q1.d_2 content, int changed, int defaultFlags) {
        this.variant = 1;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.options = options;
        this.style = style;
        this.behavior = behavior;
        this.interaction = interaction;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                a0_2 state = (a0_2) this.state;
                e0.k options = (e0.k) this.options;
                u1.d_2 style = (u1.d_2) this.style;
                r0_2 behavior = (r0_2) this.behavior;
                y.h_2 interaction = (y.h_2) this.interaction;
                bq.l_2 content = (bq.l_2) this.content;
                i1.r_2 composer = (i1.r_2) obj;
                // ORing with 1 turns changed 6 into 7 before C.
                int i2 = i1.b_2.C(this.changed | 1);
                wr.g_2.d(this.modifier, state, this.padding, options, style, behavior, this.enabled, interaction, content, composer, i2, this.defaultFlags);
                break;
            }
            default: {
                kotlin.jvm.functions.Function0 state = (kotlin.jvm.functions.Function0) this.state;
                y0.s_2 options = (y0.s_2) this.options;
                Shape style = (Shape) this.style;
                y.r_2 behavior = (y.r_2) this.behavior;
                y0.r_2 interaction = (y0.r_2) this.interaction;
                q1.d_2 content = (q1.d_2) this.content;
                i1.r_2 composer = (i1.r_2) obj;
                int i2 = i1.b_2.C(this.changed | 1);
                // Unlike wr.g_2.d, this call takes state before modifier, matching this variant's
                // constructor order.
                v.u_2.d(state, this.modifier, this.enabled, options, style, behavior, interaction, this.padding, content, composer, i2, this.defaultFlags);
                break;
            }
        }
        // Both variants return kotlin.Unit.INSTANCE
        return kotlin.Unit.INSTANCE;
    }

    public MeasureContent(androidx.compose.ui.Modifier modifier, a0_2 state, PaddingValues padding, e0.k options, u1.d_2 style, r0_2 behavior, boolean enabled, y.h_2 interaction, bq.l_2 content, int changed, int defaultFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.state = state;
        this.padding = padding;
        this.options = options;
        this.style = style;
        this.behavior = behavior;
        this.enabled = enabled;
        this.interaction = interaction;
        this.content = content;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
