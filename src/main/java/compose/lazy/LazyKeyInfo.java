/*
 * Immutable holder of an index, an l2_2 value and a flag. Note that the constructor takes them in
 * the order info, enabled, index.
 */
package compose.lazy;

import app.compose.lambda.l2_2;

public final class LazyKeyInfo {
    public final int index;
    public final l2_2 info;
    public final boolean enabled;

    public LazyKeyInfo(l2_2 info, boolean enabled, int index) {
        this.index = index;
        this.info = info;
        this.enabled = enabled;
    }
}
