/*
 * Declares nine shared ChipSize constants, each a separate instance built with the same value 12,
 * which is passed on to ImageSourceSpec. Comparing them by reference tells them apart even though
 * their values match.
 */
package app.sizes;

public final class ChipSize extends ChipSizeBase {

    public static final ChipSize Size1 = new ChipSize(12);
    public static final ChipSize Size2 = new ChipSize(12);
    public static final ChipSize Size3 = new ChipSize(12);
    public static final ChipSize Size4 = new ChipSize(12);
    public static final ChipSize Size5 = new ChipSize(12);
    public static final ChipSize Size6 = new ChipSize(12);
    public static final ChipSize Size7 = new ChipSize(12);
    public static final ChipSize Size8 = new ChipSize(12);
    public static final ChipSize Size9 = new ChipSize(12);

    public ChipSize(int i) {
        super(i);
    }
}
