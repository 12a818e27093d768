/*
 * Abstract layer under IconSize whose constructor passes the int unchanged to ImageSourceSpec.
 */
package app.sizes;

import w9.ImageSourceSpec;

public abstract class IconSizeBase extends ImageSourceSpec {
    public IconSizeBase(int i) {
        super(i);
    }
}
