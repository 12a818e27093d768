/*
 * Implemented by nodes that can take a Matrix as their transform.
 */
package svg;

import android.graphics.Matrix;

public interface HasTransform {
    void setTransform(Matrix matrix);
}
