package app.render;

/**
 * Stateless Content whose content() returns null; equals matches any EmptyContent, which agrees
 * with the constant hashCode, and toString gives "Empty".
 */
public final class EmptyContent implements Content {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public androidx.compose.ui.graphics.painter.Painter content() {
        return (androidx.compose.ui.graphics.painter.Painter)null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof EmptyContent;
        }
    }

    @Override
    public int hashCode() {
        return -1625786264;
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
