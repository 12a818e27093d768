/*
 * Collects the view model's uiState and shows either the empty message or a full-size lazy column
 * that DispatchingLambda case 21 fills from the ContentModel. Taps come back from the dispatcher
 * as untyped values and are cast before they reach the screen's callbacks.
 */
package app.bradevan

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.gamedetail.EmptyMessage
import app.scoreboard.model.PlayerScreenLink
import app.ui.message.EmptyMessage as MessageView
import app.util.collectWithLifecycle
import unnamed.DispatchingLambda

/**
 * The game screen's plays tab on [BradeVanViewModel]: the list of the game's plays (drives, innings or periods with
 * their plays, the at-bat's plate and pitches) as DispatchingLambda case 21 lays it out (its rows in tk/PlayRows.kt),
 * or the message. A tap on the plate's pitcher or batter opens the player, a tap on a baseball play with details its
 * sheet.
 */
@Composable
fun PlaysPage(
    viewModel: BradeVanViewModel,
    onPlayerTap: (PlayerScreenLink) -> Unit,
    onPlayDetailsTap: (String) -> Unit,
) {
    val uiState by viewModel.uiState.collectWithLifecycle()
    when (val state = uiState) {
        is EmptyMessage -> MessageView(text = stringResource(state.message))
        is ContentModel -> LazyColumn(Modifier.fillMaxSize()) {
            // The casts require the dispatcher to pass a PlayerScreenLink for a player tap and a
            // String play id for a details tap; any other value throws ClassCastException.
            DispatchingLambda(
                state,
                { link: Any? -> onPlayerTap(link as PlayerScreenLink) },
                { playId: Any? -> onPlayDetailsTap(playId as String) },
                21,
            ).invoke(this as LazyListScope)
        }
    }
}
