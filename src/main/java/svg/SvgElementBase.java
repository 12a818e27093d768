/*
 * Abstract node type that adds an optional style, which is null until set.
 */
package svg;

public abstract class SvgElementBase extends SvgNode {
    public SvgStyle style = null;
}
