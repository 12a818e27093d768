/*
 * Message carrying a required picture string, whose serializer MessageTypeCompanion returns; the
 * masked constructor stores picture only when bit 0 of seen is set.
 */
package app.ad.model;

import org.jetbrains.annotations.NotNull;

@dr.f_2("storePicture")
@dr.g_2
public final class StorePictureMessage extends BaseMessage {
    @NotNull
    public static final MessageTypeCompanion Companion = new MessageTypeCompanion();
    public final String picture;

    public StorePictureMessage(int seen, String picture) {
        super();
        // Seen 0 leaves bit 0 clear, so throwMissingFieldException raises with
        // StorePictureMessageSerializer's descriptor.
        if(1 != (seen & 1)){
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, StorePictureMessageSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException is expected to throw, so this line is never reached.
            throw null;
        }else{
            this.picture = picture;
        }
    }
}
