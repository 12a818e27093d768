/*
 * Builds, once at class load, an int table sized by EnumUtils.ordinalsOf(2), with its first slot
 * set to 1.
 */
package app.enums;

import w4.EnumUtils;

public abstract class EnumOrdinalMap {

    public static final int[] ordinalIndexes;

    static {
        int[] indexes = new int[EnumUtils.ordinalsOf(2).length];
        try {
            indexes[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        ordinalIndexes = indexes;
    }
}
