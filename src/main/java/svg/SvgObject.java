/*
 * Abstract base that declares Cloneable, so Object.clone on its subclasses does not throw
 * CloneNotSupportedException.
 */
package svg;

public abstract class SvgObject implements Cloneable {
}
