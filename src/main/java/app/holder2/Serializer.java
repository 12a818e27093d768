/*
 * Creates its client object lazily on the first getClient call and returns that same instance
 * afterwards.
 */
package app.holder2;

import ir.c_2;
import kotlin.Lazy;
import wr.g_2;

public final class Serializer {
    public final Lazy clientLazy = g_2.K(new kn.a(15));

    public final c_2 getClient() {
        return (c_2) clientLazy.getValue();
    }
}
