/*
 * An empty marker interface, implemented by DefaultDestination in this code.
 */
package app.injury;

public interface Destination {
}
