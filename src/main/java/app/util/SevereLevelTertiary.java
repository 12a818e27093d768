/*
 * Logging Level named SEVERE with value 1000, kept in one static instance.
 */
package app.util;

import java.util.logging.Level;

public final class SevereLevelTertiary extends Level {

    public static final SevereLevelTertiary instance = new SevereLevelTertiary("SEVERE", 1000);

    public SevereLevelTertiary(String name, int value) {
        super(name, value);
    }

    /**
     * Every SevereLevelTertiary equals every other, so hashCode returns a constant.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SevereLevelTertiary);
    }

    public int hashCode() {
        return 613166176;
    }
}
