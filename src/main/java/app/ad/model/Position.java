/*
 * Immutable width, height, x and y with value equality: equals compares the four ints in turn,
 * hashCode combines them through v1.n_2.a, and toString lists them.
 */
package app.ad.model;

import org.jetbrains.annotations.NotNull;

@dr.g_2
public final class Position {
    @NotNull
    public static final PositionCompanion Companion = new PositionCompanion();
    public final int height;
    public final int width;
    public final int x;
    public final int y;

    public Position(int width, int height, int x, int y) {
        super();
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; null or a non-Position fails the instanceof
        // test.
        if (this == other) {
            return true;
        } else if (!(other instanceof Position)) {
            return false;
        } else {
            Position position = (Position)other;
            // Fields are compared in the order width, height, x, y, and the first mismatch returns
            // false; (10,20,0,0) against (10,20,0,5) differs only at y.
            if (this.width != position.width) {
                return false;
            } else if (this.height != position.height) {
                return false;
            } else if (this.x != position.x) {
                return false;
            } else {
                return this.y == position.y;
            }
        }
    }

    @Override
    public int hashCode() {
        // Integer.hashCode(width) equals width itself; height and x are folded in through v1.n_2.a
        // with 31, and y is added last.
        int result = Integer.hashCode(this.width);
        result = v1.n_2.a(this.height, result * 31, 31);
        result = v1.n_2.a(this.x, result, 31);
        return Integer.hashCode(this.y) + result;
    }

    @Override
    @NotNull
    public String toString() {
        // Produces for example "Position(width=100, height=50, x=0, y=0)".
        StringBuilder builder = new StringBuilder("Position(width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(", x=");
        builder.append(this.x);
        builder.append(", y=");
        builder.append(this.y);
        builder.append(')');
        return builder.toString();
    }

    public Position(int seen, int width, int height, int x, int y) {
        super();
        // Mask 15 requires bits 0 to 3, one for each of the four fields; seen 7 lacks bit 3 and
        // throws.
        if(15 != (seen & 15)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 15, PositionSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.width = width;
            this.height = height;
            this.x = x;
            this.y = y;
        }
    }
}
