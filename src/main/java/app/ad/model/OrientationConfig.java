/*
 * Orientation settings in which an absent allowChange becomes true and an absent forced becomes
 * "none"; forced is then checked against three allowed values.
 */
package app.ad.model;

import org.jetbrains.annotations.NotNull;

@dr.g_2
public final class OrientationConfig {
    @NotNull
    public static final PayloadCompanion Companion = new PayloadCompanion();
    public final boolean allowChange;
    public final String forced;

    public OrientationConfig(String forced, int seen, boolean allowChange) {
        super();
        // Bit 0 covers allowChange and bit 1 covers forced, so seen 0 yields true and "none".
        if((seen & 1) == 0) {
            this.allowChange = true;
        }else{
            this.allowChange = allowChange;
        }
        if((seen & 2) == 0){
            this.forced = "none";
        }else{
            this.forced = forced;
        }
        // The check runs after defaults are applied, so a supplied "upside" or null throws, while
        // an absent value passes as "none".
        if (!kotlin.collections.CollectionsKt.listOf(new String[]{"none", "landscape", "portrait"}).contains(this.forced)) {
            throw new IllegalArgumentException("Failed requirement.");
        }

    }
}
