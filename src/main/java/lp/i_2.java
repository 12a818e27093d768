/*
 * Holds the three LazyThreadSafetyMode constants as static fields for Java; the private
 * constructor prevents instances.
 */
package lp;

import kotlin.LazyThreadSafetyMode;

/** Minified name of kotlin.LazyThreadSafetyMode (its constants). */
public final class i_2 {
    public static final LazyThreadSafetyMode SYNCHRONIZED = LazyThreadSafetyMode.SYNCHRONIZED;
    public static final LazyThreadSafetyMode PUBLICATION = LazyThreadSafetyMode.PUBLICATION;
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private i_2() {
    }
}
