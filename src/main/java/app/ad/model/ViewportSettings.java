/*
 * Viewport size and flags: width and height are required, visible and locked are optional and
 * default to false, and the three-argument constructor always sets locked to false.
 */
package app.ad.model;

import org.jetbrains.annotations.NotNull;

@dr.g_2
public final class ViewportSettings {
    @NotNull
    public static final SizeCompanion Companion = new SizeCompanion();
    public final int height;
    public final boolean locked;
    public final boolean visible;
    public final int width;

    public ViewportSettings(int width, int height, boolean visible){
        this.locked = false;
        this.width = width;
        this.height = height;
        this.visible = visible;
    }
    public ViewportSettings(int seen, boolean visible, boolean locked, int width, int height) {
        super();
        // Bits 0 and 1 must both be set; seen 13 (binary 1101) lacks bit 1 and throws.
        if(3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, ViewportSettingsSerializer.INSTANCE.getDescriptor());
            throw null;
        }else{
            this.width = width;
            this.height = height;
            // Seen 7 takes the given visible and sets locked to false; seen 11 does the reverse.
            if((seen & 4) == 0) {
                this.visible = false;
            }else{
                this.visible = visible;
            }
            if((seen & 8) == 0){
                this.locked = false;
            }else{
                this.locked = locked;
            }
        }
    }
}
