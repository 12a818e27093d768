/*
 * Exposes two of TaskState's composition locals under the shell's names; @JvmField makes them
 * static fields for Java.
 */
package locals

import app.main.ui.TaskState

/**
 * The shell's names for two of the locals MainActivityContent provides (TaskState): the
 * gesture-navigation flag and the event tracker.
 */
object AppLocals {
    @JvmField
    val LocalFeatureFlag = TaskState.LocalGestureNavigation

    @JvmField
    val LocalAppEvents = TaskState.LocalEventTracker
}
