/*
 * Immutable rectangle with a packed radius for each corner. Each long holds an x radius in the
 * high 32 bits and a y radius in the low 32. equals and hashCode cover all four edges and all four
 * radii, with radii compared through BuiltinSerializersKt.isSameValue. toString chooses the
 * shortest text that fits: each corner listed when they differ, one radius when all corners match
 * and x equals y, and otherwise a shared x and y.
 */
package app.geometry2;

import androidx.glance.appwidget.protobuf.y0_2;

import app.maths.MathUtils;
import app.text.StringUtil;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class RoundRect {
    public final float bottom;
    public final long bottomLeftRadius;
    public final long bottomRightRadius;
    public final float left;
    public final float right;
    public final float top;
    public final long topLeftRadius;
    public final long topRightRadius;

    static {
        MathUtils.create(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    /**
     * Values are stored as given. Nothing enforces left <= right or top <= bottom, so width and
     * height can be negative.
     */
    public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public final float height() {
        return this.bottom - this.top;
    }

    public final float width() {
        return this.right - this.left;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundRect)) {
            return false;
        }
        RoundRect roundRect = (RoundRect) obj;
        // Edges use Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
        return Float.compare(this.left, roundRect.left) == 0 && Float.compare(this.top, roundRect.top) == 0 && Float.compare(this.right, roundRect.right) == 0 && Float.compare(this.bottom, roundRect.bottom) == 0 && BuiltinSerializersKt.isSameValue(this.topLeftRadius, roundRect.topLeftRadius) && BuiltinSerializersKt.isSameValue(this.topRightRadius, roundRect.topRightRadius) && BuiltinSerializersKt.isSameValue(this.bottomRightRadius, roundRect.bottomRightRadius) && BuiltinSerializersKt.isSameValue(this.bottomLeftRadius, roundRect.bottomLeftRadius);
    }

    public final int hashCode() {
        // Folds left, top, right and bottom, then the top-left, top-right and bottom-right radii
        // with factor 31, and adds the bottom-left radius last.
        return Long.hashCode(this.bottomLeftRadius) + StringUtil.hashLong(StringUtil.hashLong(StringUtil.hashLong(StringUtil.hashFloat(this.bottom, StringUtil.hashFloat(this.right, StringUtil.hashFloat(this.top, Float.hashCode(this.left) * 31, 31), 31), 31), 31, this.topLeftRadius), 31, this.topRightRadius), 31, this.bottomRightRadius);
    }

    public final String toString() {
        String rect = y0_2.P(this.left) + ", " + y0_2.P(this.top) + ", " + y0_2.P(this.right) + ", " + y0_2.P(this.bottom);
        long topLeft = this.topLeftRadius;
        long topRight = this.topRightRadius;
        long bottomRight = this.bottomRightRadius;
        long bottomLeft = this.bottomLeftRadius;
        // Three chained checks, from top-left to top-right to bottom-right to bottom-left, decide
        // whether the corners all share one radius.
        boolean allSame = BuiltinSerializersKt.isSameValue(topLeft, topRight) && BuiltinSerializersKt.isSameValue(topRight, bottomRight) && BuiltinSerializersKt.isSameValue(bottomRight, bottomLeft);
        if (!allSame) {
            return com.google.android.gms.measurement.internal.a.h("RoundRect(rect=", rect, ", topLeft=")
                    .append((Object) BuiltinSerializersKt.cornerRadiusToString(topLeft)).append(", topRight=")
                    .append((Object) BuiltinSerializersKt.cornerRadiusToString(topRight)).append(", bottomRight=")
                    .append((Object) BuiltinSerializersKt.cornerRadiusToString(bottomRight)).append(", bottomLeft=")
                    .append((Object) BuiltinSerializersKt.cornerRadiusToString(bottomLeft)).append(')').toString();
        }
        // With all corners alike, top-left stands for each one. Its high half is the x radius and
        // its low half the y radius.
        float radiusX = Float.intBitsToFloat((int) (topLeft >> 32));
        float radiusY = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        // For example, radii 8 and 8 take the radius= form, while 8 and 4 take the x= and y= form.
        if (radiusX == radiusY) {
            return com.google.android.gms.measurement.internal.a.h("RoundRect(rect=", rect, ", radius=")
                    .append(y0_2.P(radiusX)).append(')').toString();
        }
        return com.google.android.gms.measurement.internal.a.h("RoundRect(rect=", rect, ", x=")
                .append(y0_2.P(radiusX)).append(", y=").append(y0_2.P(radiusY))
                .append(')').toString();
    }
}
