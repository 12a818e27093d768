/*
 * Stateless singleton message; serializer() casts descriptor2 to lp.h_2 and returns its
 * getValue(), and the static block creates INSTANCE before it builds descriptor2 from
 * LazySerializers.UNLOAD.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@dr.f_2("unload")
@dr.g_2
public final class UnloadMessage extends BaseMessage {
    @NotNull
    public static final UnloadMessage INSTANCE;
    public static final Object descriptor2;

    public UnloadMessage() {
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((lp.h_2)descriptor2).getValue();
    }

    static {
        INSTANCE = new UnloadMessage();
        descriptor2 = wr.g_2.J(lp.i_2.PUBLICATION, LazySerializers.UNLOAD);
    }
}
