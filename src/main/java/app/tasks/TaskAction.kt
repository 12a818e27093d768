/*
 * Success listener that forwards every result unchanged to target; kind is carried along but never
 * changes what is forwarded.
 */
package app.tasks

import com.google.android.gms.tasks.OnSuccessListener

/**
 * A task's success listener handing the result on to its target (kind 5: the update check on
 * create, 6: on resume; the kind only tells the callers' listeners apart).
 */
class TaskAction<T>(@JvmField val target: OnSuccessListener<T>, @JvmField val kind: Int) : OnSuccessListener<T> {
    override fun onSuccess(result: T) = target.onSuccess(result)
}
