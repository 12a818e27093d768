/*
 * Logging Level named SEVERE with value 1000, kept in one static instance.
 */
package app.util;

import java.util.logging.Level;

public final class SevereLevelPrimary extends Level {

    public static final SevereLevelPrimary instance = new SevereLevelPrimary("SEVERE", 1000);

    public SevereLevelPrimary(String name, int value) {
        super(name, value);
    }

    /**
     * Equality depends only on the class, so hashCode is a fixed number.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SevereLevelPrimary);
    }

    public int hashCode() {
        return -71813443;
    }
}
