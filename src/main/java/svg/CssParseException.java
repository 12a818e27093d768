/*
 * Checked exception carrying only a message.
 */
package svg;

public final class CssParseException extends Exception {
    public CssParseException(String message) {
        super(message);
    }
}
