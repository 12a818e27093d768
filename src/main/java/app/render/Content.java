package app.render;

/**
 * Supplies the Painter to draw; implementations may return null, as EmptyContent does.
 */
public interface Content {
    androidx.compose.ui.graphics.painter.Painter content();
}
