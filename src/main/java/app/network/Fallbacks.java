/*
 * Exposes one shared NoopListener as the constant FALLBACK for implementers and callers.
 */
package app.network;

import loader.NoopListener;

public interface Fallbacks {
    NoopListener FALLBACK = new NoopListener();
}
