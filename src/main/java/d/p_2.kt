package d

/** Minified name of androidx.activity.ComponentActivity. */
typealias p_2 = androidx.activity.ComponentActivity

/**
 * The activity's new-intent listeners (ComponentActivity's onNewIntentListeners): [NewIntentListeners.add]
 * hands on to addOnNewIntentListener.
 */
val androidx.activity.ComponentActivity.D: NewIntentListeners get() = NewIntentListeners(this)

/** The new-intent listeners of [activity]. */
class NewIntentListeners(private val activity: androidx.activity.ComponentActivity) {
    fun add(listener: androidx.core.util.Consumer<android.content.Intent>) = activity.addOnNewIntentListener(listener)

    fun remove(listener: androidx.core.util.Consumer<android.content.Intent>) = activity.removeOnNewIntentListener(listener)
}
