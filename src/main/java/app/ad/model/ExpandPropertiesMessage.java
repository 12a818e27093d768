/*
 * Message wrapping a required ViewportSettings; the masked constructor accepts properties only
 * when bit 0 of seen is set.
 */
package app.ad.model;

import org.jetbrains.annotations.NotNull;

@dr.f_2("ExpandProperties")
@dr.g_2
public final class ExpandPropertiesMessage extends BaseMessage {
    @NotNull
    public static final ExpandPropertiesCompanion Companion = new ExpandPropertiesCompanion();
    public final ViewportSettings properties;

    public ExpandPropertiesMessage(int seen, ViewportSettings properties) {
        super();
        // With seen 0 or 2, bit 0 is clear, so throwMissingFieldException reports the missing
        // field using ExpandPropertiesMessageSerializer's descriptor.
        if(1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, ExpandPropertiesMessageSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.properties = properties;
        }
    }
}
