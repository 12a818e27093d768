/*
 * Turns an App entry into plain row data for a list of other apps. The secondary constructor fills
 * each field from private App extensions. These map every entry to a fixed label, a drawable id
 * and a store link chosen by the Store passed in.
 */
package app.settings3

import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.app.App
import com.selterex.domain.model.app.googleStoreUrl
import com.selterex.domain.model.app.samsungStoreUrl
import com.selterex.domain.model.league.Store

data class OtherApp(
    val id: Int,
    val label: String,
    val shortName: String,
    val url: String,
    val icon: Int,
) {
    constructor(
        app: App,
        store: Store,
    ) : this(
        id = app.id,
        label = app.label,
        shortName = app.shortName.lowercase(),
        url = app.url(store),
        icon = app.icon,
    )
}

private val App.label: String
    get() =  when (this) {
        App.NBA -> "NBA Basketball"
        App.MLB -> "MLB Baseball"
        App.NFL -> "NFL Football"
        App.CBB -> "College Basketball"
        App.CFB -> "College Football"
        App.NHL -> "NHL Hockey"
        App.WCBB -> "Women's College Basketball"
        App.WNBA -> "WNBA Basketball"
    }

private fun App.url(
    store: Store,
): String =
    when (store) {
        Store.Google -> this.googleStoreUrl
        Store.Samsung -> this.samsungStoreUrl
    }

private val App.icon: Int
    get() = when (this) {
        App.NBA -> R.drawable.icon_nba
        App.MLB -> R.drawable.icon_mlb
        App.NFL -> R.drawable.icon_nfl
        App.CBB -> R.drawable.icon_cbb
        App.CFB -> R.drawable.icon_cfb
        App.NHL -> R.drawable.icon_nhl
        App.WCBB -> R.drawable.icon_wcbb
        App.WNBA -> R.drawable.icon_wnba
    }
