/*
 * Interface for types that expose a String key through getKey.
 */
package app.ads2;

public interface Keyed {
    String getKey();
}
