package app.ads.layout;

/**
 * Supertype of the small value objects of this package (`Message`); no file had it, and nothing reads a member of
 * it: it declares none.
 */
public interface ValueHolder {
}
