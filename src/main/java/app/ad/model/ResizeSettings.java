/*
 * Resize request made of width, height, x, y and allowOffscreen; it is built only through the
 * masked constructor, which requires all five fields and a minimum size.
 */
package app.ad.model;

import org.jetbrains.annotations.NotNull;

@dr.g_2
public final class ResizeSettings {
    @NotNull
    public static final ResizeSettingsCompanion Companion = new ResizeSettingsCompanion();
    public final boolean allowOffscreen;
    public final int height;
    public final int width;
    public final int x;
    public final int y;

    public ResizeSettings(int seen, int width, int height, int x, int y, boolean allowOffscreen) {
        super();
        // Mask 31 covers bits 0 to 4; seen 15 lacks bit 4 and throws.
        if(31 != (seen & 31)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 31, ResizeSettingsSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.width = width;
            this.height = height;
            this.x = x;
            this.y = y;
            this.allowOffscreen = allowOffscreen;
            // Checked after assignment, but the throw keeps the object from being returned; 50
            // passes and 49 fails, while x and y are unchecked.
            if (width < 50) {
                throw new IllegalArgumentException("Failed requirement.");
            } else if (height < 50) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
    }
}
