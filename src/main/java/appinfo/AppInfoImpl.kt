package appinfo

import analytics.events.Event
import com.selterex.domain.model.app.App
import com.selterex.domain.model.league.Store

/**
 * What the running build is: which app (its leagues) and which store it is sold through. The graph
 * binds it as the app info (analytics.events.Event).
 */
class AppInfoImpl(
    val app: App,
    val store: Store,
) : Event
