/*
 * Logging Level named SEVERE with value 1001, held as one static instance.
 */
package app.util;

import java.util.logging.Level;

public final class SevereLevelSenary extends Level {

    public static final SevereLevelSenary instance = new SevereLevelSenary("SEVERE", 1001);

    public SevereLevelSenary(String name, int value) {
        super(name, value);
    }

    /**
     * Any two SevereLevelSenary objects compare equal, so hashCode returns a constant.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SevereLevelSenary);
    }

    public int hashCode() {
        return 396225474;
    }
}
