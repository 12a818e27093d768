package app.render;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Function2 that captures the render arguments at construction; when invoked with a composer, it
 * passes them all to RendersContainer.render along with two ints derived through i1.b_2.C.
 */
public final class RenderInvoker implements Function2 {
    public final za.a owner;
    public final androidx.compose.ui.Modifier config;
    public final bq.l_2 first;
    public final bq.l_2 second;
    public final u1.e_2 options;
    public final r2.k source;
    public final int modelAttr;
    public final int states;

    public RenderInvoker(za.a owner, androidx.compose.ui.Modifier config, bq.l_2 first, bq.l_2 second, u1.e_2 options, r2.k source, int modelAttr, int states) {
        this.owner = owner;
        this.config = config;
        this.first = first;
        this.second = second;
        this.options = options;
        this.source = source;
        this.modelAttr = modelAttr;
        this.states = states;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        // The first argument must be an i1.r_2 and the second an Integer, or these casts throw
        // ClassCastException.
        i1.r_2 composer = (i1.r_2) $composer;
        ((Integer) changed).intValue();
        // Bit 0 of modelAttr is forced on before conversion, so 4 becomes 5; states passes through
        // unchanged.
        int flag = i1.b_2.C(modelAttr | 1);
        int mode = i1.b_2.C(this.states);
        RendersContainer.render(this.owner, this.config, this.first, this.second, this.options, this.source, composer, flag, mode);
        return Unit.INSTANCE;
    }
}
