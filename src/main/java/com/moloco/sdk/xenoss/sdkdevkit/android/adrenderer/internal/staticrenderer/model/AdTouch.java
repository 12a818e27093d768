/*
 * Records one touch on an ad view as six ints: the view's position, its size and the touch
 * coordinates. Equality, hashing and the string form are all value-based over those fields.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model;

import v1.n_2;

public final class AdTouch {
    public final int viewPositionX;
    public final int viewPositionY;
    /**
     * Height comes before width in the constructor, equals and toString, so positional callers
     * must pass height first.
     */
    public final int viewSizeHeight;
    public final int viewSizeWidth;
    public final int touchX;
    public final int touchY;

    public AdTouch(int viewPositionX, int viewPositionY, int viewSizeHeight, int viewSizeWidth, int touchX, int touchY) {
        this.viewPositionX = viewPositionX;
        this.viewPositionY = viewPositionY;
        this.viewSizeHeight = viewSizeHeight;
        this.viewSizeWidth = viewSizeWidth;
        this.touchX = touchX;
        this.touchY = touchY;
    }

    /**
     * Compares the six fields in declared order and returns false at the first one that differs.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdTouch)) {
            return false;
        }
        AdTouch that = (AdTouch) other;
        if (this.viewPositionX != that.viewPositionX) {
            return false;
        }
        if (this.viewPositionY != that.viewPositionY) {
            return false;
        }
        if (this.viewSizeHeight != that.viewSizeHeight) {
            return false;
        }
        if (this.viewSizeWidth != that.viewSizeWidth) {
            return false;
        }
        if (this.touchX != that.touchX) {
            return false;
        }
        return this.touchY == that.touchY;
    }

    public final int hashCode() {
        // Starts from 31 times the hash of viewPositionX, threads each later field except touchY
        // through n_2.a with 31, and adds touchY's hash last. It covers the same six fields as
        // equals, so equal touches hash alike.
        int first = Integer.hashCode(this.viewPositionX);
        return Integer.hashCode(this.touchY) + n_2.a(this.touchX, n_2.a(this.viewSizeWidth, n_2.a(this.viewSizeHeight, n_2.a(this.viewPositionY, first * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        // Appends every field except the last to the builder. The touchY value and the closing ')'
        // are handed to a helper together with the builder instead of being appended here.
        return com.google.android.gms.measurement.internal.a.e(new StringBuilder("AdTouch(viewPositionX=").append(this.viewPositionX)
                .append(", viewPositionY=").append(this.viewPositionY).append(", viewSizeHeight=").append(this.viewSizeHeight)
                .append(", viewSizeWidth=").append(this.viewSizeWidth).append(", touchX=").append(this.touchX)
                .append(", touchY="), this.touchY, ')');
    }
}
