/*
 * Provides one shared, stateless Destination instance that has no members of its own.
 */
package app.injury;

public final class DefaultDestination implements Destination {
    public static final DefaultDestination INSTANCE = new DefaultDestination();
}
