package app.render;

/**
 * Final class implementing pb.a that adds no fields or methods.
 */
public final class Placeholder implements pb.a {
}
