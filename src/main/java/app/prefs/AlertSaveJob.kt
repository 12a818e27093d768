/*
 * Persists alert settings and alert payloads in two DataStore edits, run as a suspend function of
 * a CoroutineScope. The first edit applies the token, flags and tag sets through
 * SettingsApplyAction. The sheet and dialog are then encoded to JSON on the IO dispatcher and
 * passed to a second edit. The edits are separate transactions, so an encoding failure leaves the
 * first edit committed. Any Throwable is reported and logged instead of propagating.
 */
package app.prefs

import androidx.datastore.preferences.core.edit
import app.util.AppLogger
import app.util.ErrorLogger
import com.selterex.domain.model.schedule.AlertInfoDialog
import com.selterex.domain.model.schedule.AlertInfoSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class AlertSaveJob(
    private val repository: AppPreferences,
    private val sheet: AlertInfoSheet?,
    private val dialog: AlertInfoDialog?,
    private val token: String?,
    private val sendToServer: Boolean,
    private val showOnce: Boolean,
    private val sheetTags: Set<*>?,
    private val dialogTags: Set<*>?,
    private val sheetFlag: Boolean?,
    private val dialogFlag: Boolean?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val ds = repository.getDataStore3(repository.context)
            ds.edit(
                SettingsApplyAction(
                    repository,
                    token,
                    sendToServer,
                    showOnce,
                    sheetTags,
                    dialogTags,
                    sheetFlag,
                    dialogFlag,
                    null,
                )
            )
            // A null sheet or dialog yields a null JSON string, which is still handed to the
            // second edit.
            val sheetJson = sheet?.let { payload ->
                withContext(Dispatchers.IO) { repository.serializer.encodeToString(payload) }
            }
            val dialogJson = dialog?.let { payload ->
                withContext(Dispatchers.IO) { repository.serializer.encodeToString(payload) }
            }
            repository.getDataStore3(repository.context).edit(
                com.moloco.sdk.internal.services.init.g_2(repository, dialogJson, sheetJson, null, 5)
            )
        } catch (e: Throwable) {
            // The logger is derived from the scope the job runs in.
            val logger = AppLogger.loggerFor(scope)
            ErrorLogger.report(e)
            AppLogger.logError("save", e, logger, true)
        }
    }
}
