/*
 * Logging Level named INFO with value 801, held as one static instance.
 */
package app.util;

import java.util.logging.Level;

public final class InfoLevel extends Level {

    public static final InfoLevel instance = new InfoLevel("INFO", 801);

    public InfoLevel(String name, int value) {
        super(name, value);
    }

    /**
     * Every InfoLevel equals every other, so hashCode returns a constant.
     */
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof InfoLevel);
    }

    public int hashCode() {
        return -582134660;
    }
}
