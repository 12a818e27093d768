/*
 * Logging Level named FINE with value 500, kept in one static instance.
 */
package app.util;

import java.util.logging.Level;

public final class FineLevelPrimary extends Level {

    public static final FineLevelPrimary instance = new FineLevelPrimary("FINE", 500);

    public FineLevelPrimary(String name, int value) {
        super(name, value);
    }

    /**
     * Any two FineLevelPrimary objects compare equal, so hashCode returns a constant.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof FineLevelPrimary);
    }

    public int hashCode() {
        return -694938279;
    }
}
