/*
 * Turns a View's screen position and size into a JSONObject. One of three factories is picked by
 * kind: 0 uses JsonComparator, 1 uses RectJsonFactory and any other value uses
 * ScreenRectJsonFactory. Every factory gets its arguments in the order x, y, width, height. A null
 * view gives all zeros from the chosen factory.
 */
package app.view.rect;

import android.view.View;

import geometry.JsonComparator;

import org.json.JSONObject;

import rectjson.RectJsonFactory;
import screenrect.ScreenRectJsonFactory;

public final class ViewRectCalculator {
    public final int kind;
    /**
     * A reused two-slot buffer that getLocationOnScreen fills with x and y on each call. Calls
     * sharing one instance must not overlap, or one call can read another's position.
     */
    public final int[] location;

    public ViewRectCalculator(int kind) {
        this.kind = kind;
        // Every branch allocates the same two-int array; kind affects only rectFor.
        switch (kind) {
            case 1:
                this.location = new int[2];
                break;
            case 2:
                this.location = new int[2];
                break;
            default:
                this.location = new int[2];
        }
    }

    public final JSONObject rectFor(View view) {
        switch (this.kind) {
            case 0: {
                if (view == null) {
                    return JsonComparator.create(0, 0, 0, 0);
                }
                int width = view.getWidth();
                int height = view.getHeight();
                // Fills location[0] and location[1] with screen coordinates. A 300x50 view at (40,
                // 120) yields create(40, 120, 300, 50).
                view.getLocationOnScreen(this.location);
                return JsonComparator.create(
                    this.location[0],
                    this.location[1],
                    width,
                    height);
            }
            case 1: {
                if (view == null) {
                    return RectJsonFactory.create(0, 0, 0, 0);
                }
                int width = view.getWidth();
                int height = view.getHeight();
                view.getLocationOnScreen(this.location);
                return RectJsonFactory.create(
                    this.location[0],
                    this.location[1],
                    width,
                    height);
            }
            default: {
                if (view == null) {
                    return ScreenRectJsonFactory.create(0, 0, 0, 0);
                }
                int width = view.getWidth();
                int height = view.getHeight();
                view.getLocationOnScreen(this.location);
                return ScreenRectJsonFactory.create(
                    this.location[0],
                    this.location[1],
                    width,
                    height);
            }
        }
    }
}
