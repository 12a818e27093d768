/*
 * Logging Level named SEVERE with value 1000, held in one shared static instance.
 */
package app.util;

import java.util.logging.Level;

public final class SevereLevelSeptenary extends Level {

    public static final SevereLevelSeptenary instance = new SevereLevelSeptenary("SEVERE", 1000);

    public SevereLevelSeptenary(String name, int value) {
        super(name, value);
    }

    /**
     * Equality depends only on the class, which is why hashCode returns a fixed number.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SevereLevelSeptenary);
    }

    public int hashCode() {
        return -933607108;
    }
}
