/*
 * A Function2 that stores the arguments of a wr.g_2.e call and makes that call when invoked with a
 * composer, ignoring its second argument.
 */
package compose.lazy;

import app.compose.lambda.r0_2;

import androidx.compose.foundation.layout.PaddingValues;

import compose.lazy.a0_2;

import kotlin.jvm.functions.Function2;

public final class LazyLayoutContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final a0_2 state;
    public final PaddingValues padding;
    public final e0.i_2 options;
    public final u1.i_2 style;
    public final r0_2 behavior;
    public final boolean enabled;
    public final y.h_2 interaction;
    public final bq.l_2 content;

    public LazyLayoutContent(androidx.compose.ui.Modifier modifier, a0_2 state, PaddingValues padding, e0.i_2 options, u1.i_2 style, r0_2 behavior, boolean enabled, y.h_2 interaction, bq.l_2 content, int changed) {
        this.modifier = modifier;
        this.state = state;
        this.padding = padding;
        this.options = options;
        this.style = style;
        this.behavior = behavior;
        this.enabled = enabled;
        this.interaction = interaction;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.r_2 composer = (i1.r_2) obj;
        // The composer from obj is the only value supplied at call time; every other argument
        // comes from the fields set in the constructor.
        int i2 = i1.b_2.C(1);
        wr.g_2.e(this.modifier, this.state, this.padding, this.options, this.style, this.behavior, this.enabled, this.interaction, this.content, composer, i2);
        return kotlin.Unit.INSTANCE;
    }
}
