package al

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import draft.showDraft

/**
 * The DraftPick screen as the graph (DispatchingLambda case 9) registers it: `al.o_2(onEvent, 1)`. The pick page
 * hands its top-bar state (the pick's title) to [onEvent]; its view model reads the pick from the route. The other
 * bodies R8 merged under this name (the play list's headers, `al.o_2(item, 11..14)`) capture list items instead.
 */
@Suppress("UNUSED_PARAMETER")
fun o_2(onEvent: (Any?) -> Unit, kind: Int): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    showDraft(onTopBarStateChange = onEvent)
}
