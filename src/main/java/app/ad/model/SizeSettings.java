/*
 * Width and height pair; the two-argument constructor takes both values directly, while the masked
 * one requires bits 0 and 1 of seen.
 */
package app.ad.model;

import org.jetbrains.annotations.NotNull;

@dr.g_2
public final class SizeSettings {
    @NotNull
    public static final SizeSettingsCompanion Companion = new SizeSettingsCompanion();
    public final int height;
    public final int width;

    public SizeSettings(int width, int height) {
        super();
        this.width = width;
        this.height = height;
    }

    public SizeSettings(int seen, int width, int height) {
        super();
        // Seen 1 or 2 leaves one bit of mask 3 clear and throws; neither value is range-checked.
        if(3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, SizeSettingsSerializer.INSTANCE.getDescriptor());
            throw null;
        }else{
            this.width = width;
            this.height = height;
        }
    }
}
