/*
 * Logging Level named SEVERE with value 1001, held as one static instance.
 */
package app.util;

import java.util.logging.Level;

public final class SevereLevelQuinary extends Level {

    public static final SevereLevelQuinary instance = new SevereLevelQuinary("SEVERE", 1001);

    public SevereLevelQuinary(String name, int value) {
        super(name, value);
    }

    /**
     * Equality checks only the class, so hashCode returns a fixed value.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SevereLevelQuinary);
    }

    public int hashCode() {
        return 694130629;
    }
}
