/*
 * An immutable pair of float coordinates with value equality. equals and toString handle each
 * coordinate through the same helper calls.
 */
package app.scoreboard.model;

import app.util.StringUtil;

public final class OffsetDp {
    public final float x;
    public final float y;

    public OffsetDp(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetDp)) {
            return false;
        }
        OffsetDp offsetDp = (OffsetDp) obj;
        // Equality requires both coordinates to match, and any non-OffsetDp argument compares
        // unequal.
        return q3.f_2.a(this.x, offsetDp.x) && q3.f_2.a(this.y, offsetDp.y);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 * hash(x) + hash(y), so swapped pairs such as (1, 2) and
        // (2, 1) generally hash differently.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return StringUtil.concat("OffsetDp(x=", q3.f_2.b(this.x), ", y=", q3.f_2.b(this.y), ")");
    }
}
