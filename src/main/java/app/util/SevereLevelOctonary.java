/*
 * Logging Level named SEVERE with value 1001, held as one static instance.
 */
package app.util;

import java.util.logging.Level;

public final class SevereLevelOctonary extends Level {

    public static final SevereLevelOctonary instance = new SevereLevelOctonary("SEVERE", 1001);

    public SevereLevelOctonary(String name, int value) {
        super(name, value);
    }

    /**
     * Every SevereLevelOctonary equals every other, so hashCode returns a constant.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SevereLevelOctonary);
    }

    public int hashCode() {
        return 996495522;
    }
}
