/*
 * Marker annotation that Key.forType records for keys without another annotation.
 */
package app.inject;

public @interface DefaultKey {
}
