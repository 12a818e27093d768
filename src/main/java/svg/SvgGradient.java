package svg;

/**
 * Base of the gradient elements.
 */
public abstract class SvgGradient extends SvgElementBase {
}
