/*
 * Gradient node holding center, focal point and radius values, all null until set; it reports
 * "radialGradient" as its node name.
 */
package svg;

public final class SvgRadialGradient extends SvgGradient {
    public TeamDisplayName cx;
    public TeamDisplayName cy;
    public TeamDisplayName fx;
    public TeamDisplayName fy;
    public TeamDisplayName radius;

    @Override // svg.SvgNode
    public final String getNodeName() {
        return "radialGradient";
    }
}
