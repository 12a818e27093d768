/*
 * An empty final subclass that adds no members to its base class.
 */
package app.coroutine2;

public final class EmptyStateHolder extends z3.d_2 {
}
