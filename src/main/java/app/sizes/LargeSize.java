/*
 * ImageSourceSpec subclass with one shared Default instance built from 12.
 */
package app.sizes;

import w9.ImageSourceSpec;

public final class LargeSize extends ImageSourceSpec {

    public static final LargeSize Default = new LargeSize(12);

    public LargeSize(int i) {
        super(i);
    }
}
