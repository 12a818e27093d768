/*
 * Marker interface with no members; MessageEvent implements it.
 */
package app.ads2;

public interface Event {
}
