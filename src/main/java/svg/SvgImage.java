/*
 * Node for an image: an href, a position, a size and an optional Matrix transform, all null until
 * set. It reports "image" as its node name.
 */
package svg;

import android.graphics.Matrix;

public final class SvgImage extends SvgElementBase implements HasTransform {
    public String href;
    public TeamDisplayName height;
    public Matrix transform;
    public TeamDisplayName width;
    public TeamDisplayName posX;
    public TeamDisplayName posY;

    @Override // svg.HasTransform
    public final void setTransform(Matrix matrix) {
        // The given matrix is stored by reference.
        this.transform = matrix;
    }

    @Override // svg.SvgNode
    public final String getNodeName() {
        return "image";
    }
}
