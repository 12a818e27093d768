/*
 * Holds a snackbar's message, how long it shows, an optional action title and route.
 */
package app.settings2

import com.selterex.app.navigation.Route
import androidx.compose.material3.SnackbarDuration

data class SnackbarState(
    val message: String,
    val duration: SnackbarDuration = SnackbarDuration.Short,
    val actionTitle: String? = null,
    val route: Route? = null,
)
