package app.util;

import java.util.logging.Level;

/**
 * Base for levels that give an empty name and a value of 0 to Level.
 */
public abstract class BaseLevel extends Level {

    protected BaseLevel() {
        super("", 0);
    }
}
