/*
 * The three states of the startup initialization run; as data objects, each compares equal only to
 * itself and prints by its name.
 */
package app.startup

/**
 * Where the app's initialization run stands (AppLifecycleInitializer.initializationStateFlow):
 * not started, running, or finished without a failure.
 */
sealed interface TaskState {
    data object Idle : TaskState

    data object Running : TaskState

    data object Complete : TaskState
}
