/*
 * Logging Level named FINE with value 500, kept in one shared static instance.
 */
package app.util;

import java.util.logging.Level;

public final class FineLevelQuaternary extends Level {

    public static final FineLevelQuaternary instance = new FineLevelQuaternary("FINE", 500);

    public FineLevelQuaternary(String name, int value) {
        super(name, value);
    }

    /**
     * Equality depends only on the class, which is why hashCode returns a fixed number.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FineLevelQuaternary);
    }

    public int hashCode() {
        return -30001414;
    }
}
