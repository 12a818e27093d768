/*
 * Works like the dialog flow, but for a sheet. On creation it loads a stored sheet, and if the
 * checker allows it, showSheet turns the markdown title and message into styled text. It then
 * publishes the result through a read-only state flow, marks the alert seen by its id and tracks
 * its event.
 */
package app.refresh

import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.events.AnalyticsEvent

import app.ads.AnalyticsDispatcher
import app.settings2.AlertInfoChecker
import app.settings2.TeamFavoritesRepository

import com.selterex.domain.model.schedule.AlertInfoSheet

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import markdown.appendMarkdown

import org.intellij.markdown.flavours.gfm.GFMFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

class ServerAlertSheetViewModel(
    alertInfoChecker: AlertInfoChecker,
    teamFavoritesRepository: TeamFavoritesRepository,
    analyticsDispatcher: AnalyticsDispatcher,
) : ViewModel() {
    val configuration = alertInfoChecker
    val alertInfoRepository = teamFavoritesRepository
    private val track = analyticsDispatcher
    private val _state:
        MutableStateFlow<ServerAlertSheetState?>
    val state: StateFlow<ServerAlertSheetState?>

    /**
     * Last sheet passed to showSheet, writable only inside this class.
     */
    var sheetInfo: AlertInfoSheet? = null
        private set

    init {
        _state = MutableStateFlow<ServerAlertSheetState?>(null)
        state = _state.asStateFlow()
        // ScoreRefreshJob case 1: the stored sheet is shown once, when the checker allows it.
        viewModelScope.launch {
            // A missing sheet or a refusal from the checker returns early, so state stays null.
            val sheet = alertInfoRepository.getAlertInfoSheet() ?: return@launch
            if (!configuration.shouldShowAlertSheet()) return@launch
            showSheet(sheet)
        }
    }

    suspend fun showSheet(sheetInfo: AlertInfoSheet) {
        this@ServerAlertSheetViewModel.sheetInfo = sheetInfo
        // Title and message are markdown; render them into styled text.
        val title = buildAnnotatedString {
            // The parser reads the same defaulted string that is then appended, so the tree's node
            // offsets line up with that text. A null title renders as empty text.
            val tree = MarkdownParser(GFMFlavourDescriptor())
                .buildMarkdownTreeFromString(sheetInfo.title ?: "")
            appendMarkdown(sheetInfo.title ?: "", tree, 0)
        }
        // Built the same way as the title, with a fresh parser over the defaulted message.
        val message = buildAnnotatedString {
            val tree = MarkdownParser(GFMFlavourDescriptor())
                .buildMarkdownTreeFromString(sheetInfo.message ?: "")
            appendMarkdown(sheetInfo.message ?: "", tree, 0)
        }
        // Button texts fall back to empty strings, while the icon and action links stay null when
        // absent.
        _state.value = ServerAlertSheetState(
            title,
            message,
            sheetInfo.callToAction ?: "",
            sheetInfo.dismissText ?: "",
            sheetInfo.iconUrl,
            sheetInfo.actionUrl,
        )
        // A sheet without an id is shown but not marked seen, and a null event is tracked under an
        // empty name.
        val id: String? = sheetInfo.id
        if (id != null) {
            this.alertInfoRepository.markAlertSeen(id)
        }
        this.track.trackAction(AnalyticsEvent(sheetInfo.event.orEmpty()))
    }
}
