package svg;

/**
 * The style an element carries (its style attribute and presentation attributes).
 */
public final class SvgStyle extends SvgObject {
}
