/*
 * Declares the node name that every concrete SVG tree node must report.
 */
package svg;

/**
 * A node of the SVG document tree, named as its element.
 */
public abstract class SvgNode extends SvgObject {
    public abstract String getNodeName();
}
