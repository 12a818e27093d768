/*
 * BaseState kind with no data, reached through its shared instance.
 */
package app.compose.lambda;

public final class EmptyStore extends BaseState {
    public static final EmptyStore instance = new EmptyStore();
}
