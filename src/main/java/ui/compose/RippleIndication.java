/*
 * An immutable ripple setting made of a bounded flag, a radius and a color. b turns it into a y_2
 * for the given source, passing an x_2 built from this object. equals and hashCode both cover all
 * three fields.
 */
package ui.compose;

public final class RippleIndication implements y.r0_2 {
    public final boolean bounded;
    public final float radius;
    public final long color;

    public RippleIndication(boolean z, float f, long j) {
        this.bounded = z;
        this.radius = f;
        this.color = j;
    }

    @Override
    public final t2.l_2 b(c0.i_2 source) {
        x_2 factory = new x_2(this, 1);
        // The color is not passed directly; y_2 receives only bounded, radius and the factory that
        // wraps this object.
        return new y_2(source, this.bounded, this.radius, factory);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleIndication)) {
            return false;
        }
        RippleIndication rippleIndication = (RippleIndication) obj;
        if (this.bounded != rippleIndication.bounded) {
            return false;
        }
        // Radius and color are compared with the same two helpers createRipple uses, so an
        // instance equal to a shared default passes the same checks.
        return q3.f_2.a(this.radius, rippleIndication.radius) && b2.r_2.c(this.color, rippleIndication.color);
    }

    @Override
    public final int hashCode() {
        // Combines the radius with bounded's hash times 31 through m6.j_2.c, then adds the color's
        // hash; all three fields that equals compares feed the result.
        int hash = m6.j_2.c(this.radius, Boolean.hashCode(this.bounded) * 31, 961);
        int colorMarker = b2.r_2.k_2;
        return Long.hashCode(this.color) + hash;
    }
}
