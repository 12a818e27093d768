/*
 * Abstract layer under ChipSize that passes its int unchanged to ImageSourceSpec.
 */
package app.sizes;

import w9.ImageSourceSpec;

public abstract class ChipSizeBase extends ImageSourceSpec {
    public ChipSizeBase(int i) {
        super(i);
    }
}
