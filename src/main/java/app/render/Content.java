package app.render;

/**
 * Supplies the g2.c_2 to draw; implementations may return null, as EmptyContent does.
 */
public interface Content {
    g2.c_2 content();
}
