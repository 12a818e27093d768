/*
 * Runs one edit on the AppPreferences data store, passing the delay in milliseconds and the index
 * to TimeoutSaveAction as the transform.
 */
package app.prefs

import androidx.datastore.preferences.core.edit

class SessionClearJob(
    private val repository: AppPreferences,
    private val delayMillis: Long,
    private val index: Int,
) {
    suspend operator fun invoke() {
        val ds = repository.getDataStore3(repository.context)
        // The cast gives the action the lambda type that edit expects.
        ds.edit(TimeoutSaveAction(repository, delayMillis, null, index) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit)
    }
}
