/*
 * Loads a stored server alert dialog when the model is created and, if the checker allows it,
 * publishes it as UI state through a read-only flow. It then marks the alert as seen and reports
 * an analytics event. Callers can also invoke showDialog directly with any dialog.
 */
package app.refresh

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.events.AnalyticsEvent

import app.ads.AnalyticsDispatcher
import app.settings2.AlertInfoChecker
import app.settings2.TeamFavoritesRepository

import com.selterex.domain.model.schedule.AlertInfoDialog

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ServerAlertDialogViewModel(
    alertInfoChecker: AlertInfoChecker,
    teamFavoritesRepository: TeamFavoritesRepository,
    analyticsDispatcher: AnalyticsDispatcher,
) : ViewModel() {
    val configuration = alertInfoChecker
    val alertInfoRepository = teamFavoritesRepository
    private val track = analyticsDispatcher
    private val _state:
        MutableStateFlow<ServerAlertDialogState?>
    val state: StateFlow<ServerAlertDialogState?>

    /**
     * Last dialog passed to showDialog, writable only inside this class.
     */
    var dialogInfo: AlertInfoDialog? = null
        private set

    init {
        _state = MutableStateFlow<ServerAlertDialogState?>(null)
        state = _state.asStateFlow()
        // ScoreRefreshJob case 0: the stored dialog is shown once, when the checker allows it.
        viewModelScope.launch {
            // A missing dialog or a refusal from the checker ends the coroutine and leaves state
            // null.
            val dialog = alertInfoRepository.getAlertInfoDialog() ?: return@launch
            if (!configuration.shouldShowAlertDialog()) return@launch
            showDialog(dialog)
        }
    }

    suspend fun showDialog(dialogInfo: AlertInfoDialog) {
        this@ServerAlertDialogViewModel.dialogInfo = dialogInfo
        // Null fields fall back to empty strings for text and to true for the cancel button.
        _state.value = ServerAlertDialogState(
            dialogInfo.title ?: "",
            dialogInfo.msg ?: "",
            dialogInfo.cancelButton ?: true,
            dialogInfo.button ?: "",
            dialogInfo.buttonUrl,
        )
        // A dialog without an id is shown but never marked seen, and a null event is tracked under
        // an empty name.
        val id: String? = dialogInfo.id
        if (id != null) {
            this.alertInfoRepository.markAlertSeen(id)
        }
        this.track.trackAction(AnalyticsEvent(dialogInfo.event.orEmpty()))
    }
}
