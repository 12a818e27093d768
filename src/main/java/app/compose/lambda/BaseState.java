/*
 * Empty abstract base for ConfigState, EmptyState and EmptyStore.
 */
package app.compose.lambda;

public abstract class BaseState {
}
