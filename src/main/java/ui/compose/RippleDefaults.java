/*
 * Holds a provider built from ProviderFactory kind 8 and two shared ripples: one bounded, one
 * unbounded, both with NaN radius and the default color. createRipple reuses a shared ripple when
 * the request matches those defaults, and allocates a new one otherwise.
 */
package ui.compose;

import app.factory.ProviderFactory;

public abstract class RippleDefaults {
    public static final i1.c0_2 defaultRippleProvider = new i1.c0_2(new ProviderFactory(8));
    public static final RippleIndication boundedRipple;
    public static final RippleIndication unboundedRipple;

    static {
        boundedRipple = new RippleIndication(true, Float.NaN, b2.r_2.j);
        unboundedRipple = new RippleIndication(false, Float.NaN, b2.r_2.j);
    }

    /**
     * Bit 1 of i defaults bounded to true, bit 2 defaults radius to NaN, and bit 4 defaults the
     * color; with i = 7 every passed value is replaced and boundedRipple is returned.
     */
    public static RippleIndication createRipple(float f, int i, long j, boolean z) {
        if ((i & 1) != 0) {
            z = true;
        }
        if ((i & 2) != 0) {
            f = Float.NaN;
        }
        if ((i & 4) != 0) {
            j = b2.r_2.j;
        }
        // Only when both the radius and color checks hold is a shared instance returned; any
        // custom radius or color produces a new RippleIndication.
        if (q3.f_2.a(f, Float.NaN) && b2.r_2.c(j, b2.r_2.j)) {
            if (z) {
                return boundedRipple;
            }
            return unboundedRipple;
        }
        return new RippleIndication(z, f, j);
    }
}
