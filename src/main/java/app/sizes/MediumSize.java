/*
 * ImageSourceSpec subclass whose single shared Default instance is built from 12.
 */
package app.sizes;

import w9.ImageSourceSpec;

public final class MediumSize extends ImageSourceSpec {

    public static final MediumSize Default = new MediumSize(12);

    public MediumSize(int i) {
        super(i);
    }
}
