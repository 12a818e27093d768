/*
 * Message wrapping a required OrientationConfig; the masked constructor accepts properties only
 * when bit 0 of seen is set.
 */
package app.ad.model;

import org.jetbrains.annotations.NotNull;

@dr.f_2("OrientationProperties")
@dr.g_2
public final class OrientationPropertiesMessage extends BaseMessage {
    @NotNull
    public static final OrientationCompanion Companion = new OrientationCompanion();
    public final OrientationConfig properties;

    public OrientationPropertiesMessage(int seen, OrientationConfig properties) {
        super();
        // With seen 0 or 2, bit 0 is clear, so throwMissingFieldException reports the missing
        // field using OrientationPropertiesMessageSerializer's descriptor.
        if(1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, OrientationPropertiesMessageSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.properties = properties;
        }
    }
}
