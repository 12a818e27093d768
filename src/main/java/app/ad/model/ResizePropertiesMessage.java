/*
 * Message wrapping a required ResizeSettings; the masked constructor accepts properties only when
 * bit 0 of seen is set.
 */
package app.ad.model;

import org.jetbrains.annotations.NotNull;

@dr.f_2("ResizeProperties")
@dr.g_2
public final class ResizePropertiesMessage extends BaseMessage {
    @NotNull
    public static final ResizePropertiesCompanion Companion = new ResizePropertiesCompanion();
    public final ResizeSettings properties;

    public ResizePropertiesMessage(int seen, ResizeSettings properties) {
        super();
        // With seen 0 or 2, bit 0 is clear, so throwMissingFieldException reports the missing
        // field using ResizePropertiesMessageSerializer's descriptor.
        if(1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, ResizePropertiesMessageSerializer.INSTANCE.getDescriptor());
            throw null;
        }else{
            this.properties = properties;
        }
    }
}
