package tracking

import com.selterex.domain.model.event.EventScreen

/**
 * The name a screen is reported under in analytics: the screen's name in snake case
 * ("team_schedule").
 */
fun EventScreen.analyticsName(): String =
    name.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase()
