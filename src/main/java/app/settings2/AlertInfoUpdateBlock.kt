/*
 * Saves an alert's settings when invoked. It first stores the required flags on the repository. It
 * then runs an AlertSaveJob, built from every constructor value, in the preferences' scope and
 * suspends until that work returns.
 */
package app.settings2

import app.prefs.AlertSaveJob
import app.prefs.AppPreferences
import com.selterex.domain.model.schedule.AlertInfoDialog
import com.selterex.domain.model.schedule.AlertInfoSheet
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AlertInfoUpdateBlock(
    private val repository: TeamFavoritesRepository,
    private val requiredFlags: Set<Int>?,
    private val message: String?,
    private val isDismissible: Boolean,
    private val isRequired: Boolean,
    private val id: AlertInfoDialog?,
    private val version: AlertInfoSheet?,
    private val dismissedFlags: Set<Int>?,
    private val startDateMillis: Boolean?,
    private val endDateMillis: Boolean?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Set before the cast and the save, so pendingIds is already updated even if the next line
        // throws.
        repository.pendingIds = requiredFlags
        // Throws ClassCastException when dataSource is not an AppPreferences.
        val prefs = repository.dataSource as AppPreferences
        // The flag sets are handed over as new sets via toSet(), and a null set stays null.
        withContext(
            prefs.scope,
            AlertSaveJob(
                prefs,
                version,
                id,
                message,
                isDismissible,
                isRequired,
                dismissedFlags?.toSet(),
                requiredFlags?.toSet(),
                startDateMillis,
                endDateMillis,
                null,
            ),
        )
    }
}
