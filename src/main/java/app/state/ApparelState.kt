package app.state

import com.selterex.domain.model.event.EventScreen

/**
 * Url of the apparel link together with its event screen.
 */
data class ApparelState(
    val url: String,
    val screen: EventScreen,
)
