/*
 * Abstract layer under SmallSize that passes its int unchanged to ImageSourceSpec.
 */
package app.sizes;

import w9.ImageSourceSpec;

public abstract class SizeBase extends ImageSourceSpec {
    public SizeBase(int i) {
        super(i);
    }
}
