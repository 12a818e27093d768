/*
 * A mutable container for a single boolean, false until a caller sets it.
 */
package settings;

public final class FlagHolder
{
    public boolean enabled;
}
