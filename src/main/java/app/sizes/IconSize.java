/*
 * Holds four IconSize constants, each its own instance created with 12, the value handed to
 * ImageSourceSpec.
 */
package app.sizes;

public final class IconSize extends IconSizeBase {

    public static final IconSize Icon1 = new IconSize(12);
    public static final IconSize Icon2 = new IconSize(12);
    public static final IconSize Icon3 = new IconSize(12);
    public static final IconSize Icon4 = new IconSize(12);

    public IconSize(int i) {
        super(i);
    }
}
