/*
 * Abstract root of the message classes here; Companion.serializer() reads the descriptor that the
 * static initializer builds from LazySerializers.MESSAGE.
 */
package app.ad.model;

import org.jetbrains.annotations.NotNull;

@dr.g_2
public abstract class BaseMessage {
    @NotNull
    public static final MessageCompanion Companion = new MessageCompanion();
    public static final Object descriptor;

    public BaseMessage() {
    }

    static {
        descriptor = wr.g_2.J(lp.i_2.PUBLICATION, LazySerializers.MESSAGE);
    }
}
