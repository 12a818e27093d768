/*
 * Logging Level named SEVERE with value 1001, kept in one shared static instance.
 */
package app.util;

import java.util.logging.Level;

public final class SevereLevelQuaternary extends Level {

    public static final SevereLevelQuaternary instance = new SevereLevelQuaternary("SEVERE", 1001);

    public SevereLevelQuaternary(String name, int value) {
        super(name, value);
    }

    /**
     * Any two SevereLevelQuaternary objects compare equal, which is why hashCode returns a
     * constant.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SevereLevelQuaternary);
    }

    public int hashCode() {
        return -2050930490;
    }
}
