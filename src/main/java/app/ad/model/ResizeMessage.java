/*
 * Stateless singleton message; serializer() casts descriptor4 to lp.h_2 and returns its
 * getValue(), and the static block creates INSTANCE before it builds descriptor4 from
 * LazySerializers.RESIZE.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@dr.f_2("resize")
@dr.g_2
public final class ResizeMessage extends BaseMessage {
    @NotNull
    public static final ResizeMessage INSTANCE;
    public static final Object descriptor4;

    public ResizeMessage() {
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((lp.h_2)descriptor4).getValue();
    }

    static {
        INSTANCE = new ResizeMessage();
        descriptor4 = wr.g_2.J(lp.i_2.PUBLICATION, LazySerializers.RESIZE);
    }
}
