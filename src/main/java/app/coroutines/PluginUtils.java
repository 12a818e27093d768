/*
 * Declares an empty final class that holds no state and no behavior.
 */
package app.coroutines;

public final class PluginUtils {

}
