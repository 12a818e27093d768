/*
 * Logging Level named FINE with value 500, with one instance held in a static field.
 */
package app.util;

import java.util.logging.Level;

public final class FineLevelSecondary extends Level {

    public static final FineLevelSecondary instance = new FineLevelSecondary("FINE", 500);

    public FineLevelSecondary(String name, int value) {
        super(name, value);
    }

    /**
     * Every FineLevelSecondary equals every other, so hashCode returns a constant.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FineLevelSecondary);
    }

    public int hashCode() {
        return -395747498;
    }
}
