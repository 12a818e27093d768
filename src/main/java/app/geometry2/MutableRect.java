/*
 * Float rectangle changed in place, mainly by intersect narrowing it to its overlap with given
 * edges. variant only records which constructor built it and picks the toString format. The
 * no-argument form prints MutableRect(...), and the others print the four edges in brackets.
 */
package app.geometry2;

import androidx.glance.appwidget.protobuf.y0_2;

public final class MutableRect {
    public final int variant;
    public float bottom;
    public float left;
    public float right;
    public float top;

    public MutableRect() {
        this.variant = 0;
        this.left = 0.0f;
        this.top = 0.0f;
        this.right = 0.0f;
        this.bottom = 0.0f;
    }

    /**
     * If the rects don't overlap, left can pass right or top pass bottom afterwards, and isEmpty
     * then returns true.
     */
    public void intersect(float left, float top, float right, float bottom) {
        this.left = Math.max(left, this.left);
        this.top = Math.max(top, this.top);
        this.right = Math.min(right, this.right);
        this.bottom = Math.min(bottom, this.bottom);
    }

    public boolean isEmpty() {
        return this.left >= this.right || this.top >= this.bottom;
    }

    /**
     * Twice the horizontal center. For example, left 2 and right 10 give 12.
     */
    public float sumX() {
        return this.left + this.right;
    }

    public float sumY() {
        return this.top + this.bottom;
    }

    public MutableRect(float left, float top, float right, float bottom) {
        this.variant = 1;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Copies the edge values, so later changes to either rect leave the other as it is.
     */
    public MutableRect(MutableRect src) {
        this.variant = 1;
        this.left = src.left;
        this.top = src.top;
        this.right = src.right;
        this.bottom = src.bottom;
    }

    public final String toString() {
        switch (this.variant) {
            case 0:
                return "MutableRect(" + y0_2.P(this.left) + ", " + y0_2.P(this.top) + ", " + y0_2.P(this.right) + ", " + y0_2.P(this.bottom) + ")";
            default:
                StringBuilder sb2 = new StringBuilder("[");
                sb2.append(this.left);
                sb2.append(" ");
                sb2.append(this.top);
                sb2.append(" ");
                sb2.append(this.right);
                sb2.append(" ");
                sb2.append(this.bottom);
                sb2.append("]");
                return sb2.toString();
        }
    }
}
