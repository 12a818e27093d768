/*
 * Node for a group that holds a Matrix transform and reports "group" as its node name; the
 * transform stays null until set.
 */
package svg;

import android.graphics.Matrix;

public class SvgGroup extends SvgNode implements HasTransform {
    public Matrix transform;

    @Override // svg.HasTransform
    public final void setTransform(Matrix matrix) {
        // The given matrix is stored by reference.
        this.transform = matrix;
    }

    @Override // svg.SvgNode
    public String getNodeName() {
        return "group";
    }
}
