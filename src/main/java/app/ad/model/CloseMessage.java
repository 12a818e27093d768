/*
 * Stateless message used through the singleton INSTANCE; serializer() casts descriptor3, built at
 * class initialization from LazySerializers.CLOSE, to lp.h_2 and returns its getValue() as the
 * KSerializer.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@dr.f_2("close")
@dr.g_2
public final class CloseMessage extends BaseMessage {
    @NotNull
    public static final CloseMessage INSTANCE = new CloseMessage();
    public static final Object descriptor3;

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((lp.h_2)descriptor3).getValue();
    }

    static {
        descriptor3 = wr.g_2.J(lp.i_2.PUBLICATION, LazySerializers.CLOSE);
    }
}
