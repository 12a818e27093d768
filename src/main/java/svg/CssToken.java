/*
 * Immutable token holding its text, an int type code and the original string it came from.
 */
package svg;

public final class CssToken {
    public final String original;
    public final String text;
    public final int type;

    public CssToken(String text, int type, String original) {
        this.text = text;
        this.type = type;
        this.original = original;
    }
}
