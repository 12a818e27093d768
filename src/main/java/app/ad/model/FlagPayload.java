/*
 * Holds a string value and a boolean flag; constructing with only a value sets flag to true, while
 * the masked constructor requires both fields.
 */
package app.ad.model;

import org.jetbrains.annotations.NotNull;

@dr.g_2
public final class FlagPayload {
    @NotNull
    public static final FlagPayloadCompanion Companion = new FlagPayloadCompanion();
    public final boolean flag;
    public final String value;

    public FlagPayload(String value) {
        this.value = value;
        this.flag = true;
    }

    public FlagPayload(String value, int seen, boolean flag) {
        super();
        // Mask 3 covers bits 0 and 1, so seen 1 or 2 throws and seen 3 passes.
        if(3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, FlagPayloadSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.value = value;
            this.flag = flag;
        }
    }
}
