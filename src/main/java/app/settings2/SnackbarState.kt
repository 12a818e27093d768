package app.settings2

import com.selterex.app.navigation.Route
import ui.compose.o1_2

/**
 * Duration defaults to Short; the action title and route are optional.
 */
data class SnackbarState(
    val message: String,
    val duration: o1_2 = o1_2.Short,
    val actionTitle: String? = null,
    val route: Route? = null,
)
