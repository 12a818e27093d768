/*
 * Two distinct SmallSize constants, Compact and Dense, both built from 12 through SizeBase.
 */
package app.sizes;

public final class SmallSize extends SizeBase {

    public static final SmallSize Compact = new SmallSize(12);
    public static final SmallSize Dense = new SmallSize(12);

    public SmallSize(int i) {
        super(i);
    }
}
