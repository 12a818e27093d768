/*
 * Stateless singleton message; serializer() casts descriptor5 to lp.h_2 and returns its
 * getValue(), and the static block creates INSTANCE before it builds descriptor5 from
 * LazySerializers.EXPOSURE_CHANGE.
 */
package app.ad.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@dr.f_2("exposureChange")
@dr.g_2
public final class ExposureChangeMessage extends BaseMessage {
    @NotNull
    public static final ExposureChangeMessage INSTANCE;
    public static final Object descriptor5;

    public ExposureChangeMessage() {
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer)((lp.h_2)descriptor5).getValue();
    }

    static {
        INSTANCE = new ExposureChangeMessage();
        descriptor5 = wr.g_2.J(lp.i_2.PUBLICATION, LazySerializers.EXPOSURE_CHANGE);
    }
}
