/*
 * A marker subtype of javax.inject.Provider with no members of its own; LazyScopedProvider.wrap
 * returns it.
 */
package app.di;

public interface ScopedProvider extends javax.inject.Provider {
}
