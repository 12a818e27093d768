/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package app.injection;

public interface ComponentMarker {
}
