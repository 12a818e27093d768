/*
 * Message holding a required url; the masked constructor throws unless bit 0 of seen is set, and
 * reports the error with OpenPayloadSerializer's descriptor, the same serializer that
 * OpenCompanion returns.
 */
package app.ad.model;

import org.jetbrains.annotations.NotNull;

@dr.f_2("open")
@dr.g_2
public final class OpenMessage extends BaseMessage {
    @NotNull
    public static final OpenCompanion Companion = new OpenCompanion();
    public final String url;

    public OpenMessage(int seen, String url) {
        super();
        if(1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, OpenPayloadSerializer.INSTANCE.getDescriptor());
            throw null;
        }else{
            this.url = url;
        }
    }
}
