/*
 * Fans analytics calls out to the registered AdEventListener instances and Firebase trackers. Most
 * event methods build a parameter map and send it through dispatchEvent to each listener's
 * onEventLogged. Screen views go to onResultReported instead, and shown ads go to onAdShown. User
 * properties are logged through AppLogger and then set on every FirebaseEventTracker. The setting
 * helpers do both: they dispatch a Setting event and set a user property under the same converted
 * key.
 */
package app.ads

import analytics.events.AdFailed
import analytics.events.AdLoaded
import analytics.events.AdRequested
import analytics.events.AdViewCallback
import analytics.events.AnalyticsEvent
import app.events.DialogEvent
import analytics.events.DraftPick
import analytics.events.Event
import analytics.events.GameHolder
import analytics.events.NamedEvent
import analytics.events.ScreenViewEvent
import analytics.events.News
import app.events.PlayerHolder
import analytics.events.Setting
import analytics.events.SettingLink
import analytics.events.StatLeaderDetails
import analytics.events.TeamHolder
import app.util.AppLogger
import tracking.analyticsName
import app.tracking.putAdSlot
import analytics.FirebaseEventTracker
import com.selterex.domain.model.ads.AdScreen
import com.selterex.domain.model.ads.AdSlot
import com.selterex.domain.model.game.isLive

class AnalyticsDispatcher(
    appInfo: Event,
    listeners: List<AdEventListener>,
    firebaseTrackers: List<FirebaseEventTracker>
) {
    private val appInfo: Event
    private val listeners: List<AdEventListener>
    private val firebaseTrackers: List<FirebaseEventTracker>

    /**
     * The range 0..10 is inclusive, so random() picks one of 11 values and about one call in 11
     * (roughly 9%) reaches dispatchEvent. trackAdFailed and trackAdRequested use the same test.
     */
    fun trackAdLoaded(adSlot: AdSlot) {
        // Only a random sample of ad slot events is reported
        if ((0..10).random() == 7) {
            val map = LinkedHashMap<String, Any>()
            map.putAdSlot(adSlot)
            dispatchEvent(AdLoaded.INSTANCE, map)
        }
    }

    fun trackAdFailed(adSlot: AdSlot) {
        if ((0..10).random() == 7) {
            val linkedHashMap = LinkedHashMap<String, Any>()
            linkedHashMap.putAdSlot(adSlot)
            dispatchEvent(AdFailed.INSTANCE, linkedHashMap)
        }
    }

    /**
     * Unlike the other ad events, shown ads are not sampled, and every listener is called.
     */
    fun dispatchAdEvent(value: Float, screen: AdScreen?, currency: String, adCode: String, adSource: String?) {
        for (adEventListener in this.listeners) {
            adEventListener.onAdShown(value, screen, currency, adCode, adSource)
        }
    }

    fun trackAdRequested(adSlot: AdSlot) {
        if ((0..10).random() == 7) {
            val map = LinkedHashMap<String, Any>()
            map.putAdSlot(adSlot)
            dispatchEvent(AdRequested.INSTANCE, map)
        }
    }

    fun setAdsRemoved(
        adsRemoved: Boolean
    ) {
        // The flag is logged once, then set under the fixed key "ads_removed" as the string "true"
        // or "false" on each tracker.
        AppLogger.log(AppLogger.tag(this), "RemoveAds = " + adsRemoved, true)
        for (firebaseEventTracker in this.firebaseTrackers) {
            val value: String = adsRemoved.toString()
            firebaseEventTracker.setUserProperty("ads_removed", value)
        }
    }

    fun trackLinkOpened(link: String) {
        // The link is lowercased, so "Help" and "help" report the same value.
        val lowercase: String = link.lowercase()
        dispatchEvent(SettingLink.INSTANCE, mapOf(Pair("link", lowercase)))
    }

    fun trackAction(event: AdViewCallback) {
        // Only an AnalyticsEvent with a non-null type carries a "type" parameter. Other events,
        // and typed events whose type is null, are dispatched with a null map.
        if (event is AnalyticsEvent) {
            val type = event.type
            if (type != null) {
                dispatchEvent(event, mapOf(Pair("type", type)))
                return
            }
            dispatchEvent(event, null)
            return
        }
        dispatchEvent(event, null)
    }

    fun trackScreenView(event: AdViewCallback) {
        // The first matching type wins. The suffix only feeds the log line at the end, while
        // linkedHashMap is what listeners receive.
        var suffix: String
        val linkedHashMap = LinkedHashMap<String, Any>()
        if (event is GameHolder) {
            val game = event.game
            val status: String
            if (game.isLive) {
                status = "in_progress"
            } else {
                // For a game that is not live, the status enum name is lowercased.
                status = game.status.name.lowercase()
            }
            linkedHashMap["game_status"] = status
            suffix = ", id=" + event.game.id
        } else if (event is TeamHolder) {
            suffix = ", id=" + event.team.id
        } else if (event is StatLeaderDetails) {
            suffix = ", tab=" + event.tabIndex + ", stats=" + event.statIndex
        } else if (event is ScreenViewEvent) {
            suffix = ""
            val screen = event.screen
            if (screen != null) {
                linkedHashMap["from_screen"] = screen.analyticsName()
            }
            val game = event.game
            if (game != null) {
                linkedHashMap["type"] = "Game"
                suffix = ", game=" + game.id
            }
            // The team check runs after the game check, so when both are set the type becomes
            // "Team" and the suffix shows the team id.
            val team = event.team
            if (team != null) {
                linkedHashMap["type"] = "Team"
                suffix = ", team=" + team.id
            }
        } else if (event is DraftPick) {
            suffix = ", pick=" + event.pick
        } else if (event is News) {
            suffix = ", teamTab=" + event.showingTeams
        } else if (event is PlayerHolder) {
            suffix = ", player=" + event.player
        } else {
            suffix = ""
        }
        // Listeners get the map even when it is empty, as for TeamHolder or DraftPick, and they
        // are called before the log line is written.
        for (adEventListener in this.listeners) {
            adEventListener.onResultReported(event, linkedHashMap)
        }
        AppLogger.log(AppLogger.tag(this), "screen: " + event.screenName + suffix, true)
    }

    fun dispatchEvent(event: AdViewCallback, map: Map<String, Any>?) {
        for (adEventListener in this.listeners) {
            adEventListener.onEventLogged(event, map)
        }
    }

    fun trackDialogAction(dialogName: String, accepted: Boolean) {
        // An accepted dialog reports "yes" and any other outcome reports "dismiss".
        val dialogEvent = DialogEvent(dialogName)
        val action: String
        if (accepted) {
            action = "yes"
        } else {
            action = "dismiss"
        }
        dispatchEvent(dialogEvent, mapOf(Pair("action", action)))
    }

    fun setUserProperty(key: String, value: String) {
        AppLogger.log(AppLogger.tag(this), "Setting " + key + " = " + value, true)
        for (firebaseEventTracker in this.firebaseTrackers) {
            firebaseEventTracker.setUserProperty(key, value)
        }
    }

    /**
     * The key goes through toAnalyticsKey and the value is lowercased for both the Setting event
     * and the user property, so both carry the same pair.
     */
    fun setLowercaseProperty(key: String, value: String) {
        dispatchEvent(
            Setting.INSTANCE,
            mapOf<String, Any>(
                key.toAnalyticsKey() to value.lowercase()
            )
        )
        this.setUserProperty(key.toAnalyticsKey(), value.lowercase())
    }

    /**
     * The event map keeps the value as a Boolean, while the user property gets its "true" or
     * "false" string.
     */
    fun setBooleanProperty(key: String, value: Boolean) {
        dispatchEvent(
            Setting.INSTANCE,
            mapOf<String, Any>(key.toAnalyticsKey() to value)
        )
        this.setUserProperty(key.toAnalyticsKey(), value.toString())
    }

    /**
     * Copies the constructor parameters into the private fields declared above.
     */
    init {
        this.listeners = listeners
        this.firebaseTrackers = firebaseTrackers
        this.appInfo = appInfo
    }
}
