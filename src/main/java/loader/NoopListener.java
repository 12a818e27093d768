/*
 * Implements Fallbacks and adds no members of its own.
 */
package loader;

import app.network.Fallbacks;

public final class NoopListener implements Fallbacks {
}
