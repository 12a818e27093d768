/*
 * BaseState kind with no data, used through a shared instance.
 */
package app.compose.lambda;

public final class EmptyState extends BaseState {
    public static final EmptyState instance = new EmptyState();
}
