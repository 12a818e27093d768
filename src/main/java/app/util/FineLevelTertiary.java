/*
 * Logging Level named FINE with value 500, held as one static instance.
 */
package app.util;

import java.util.logging.Level;

public final class FineLevelTertiary extends Level {

    public static final FineLevelTertiary instance = new FineLevelTertiary("FINE", 500);

    public FineLevelTertiary(String name, int value) {
        super(name, value);
    }

    /**
     * Equality checks only the class, so a constant hash keeps hashCode consistent with it.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FineLevelTertiary);
    }

    public int hashCode() {
        return -1426038473;
    }
}
