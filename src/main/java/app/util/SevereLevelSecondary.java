/*
 * Logging Level named SEVERE with value 1001, with one instance held in a static field.
 */
package app.util;

import java.util.logging.Level;

public final class SevereLevelSecondary extends Level {

    public static final SevereLevelSecondary instance = new SevereLevelSecondary("SEVERE", 1001);

    public SevereLevelSecondary(String name, int value) {
        super(name, value);
    }

    /**
     * Every SevereLevelSecondary equals every other, so hashCode is a constant that stays
     * consistent with equals.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SevereLevelSecondary);
    }

    public int hashCode() {
        return -2115937949;
    }
}
