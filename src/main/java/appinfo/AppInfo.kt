/*
 * Exposes the running build's App model on top of the analytics Event contract.
 */
package appinfo

import analytics.events.Event
import com.selterex.domain.model.app.App

/**
 * What the running build is (app.settings2.DeviceAppInfo). The graph binds it as
 * analytics.events.Event.
 */
interface AppInfo : Event {
    val app: App
}
