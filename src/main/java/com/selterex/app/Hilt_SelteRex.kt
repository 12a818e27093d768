/*
 * Holds one ApplicationComponentHolder, built around this application, and routes io.b_2's l() to
 * it, so outside callers and the injection below share one component. hiltInternalInject reads
 * that component once and casts it to AppComponent. It then copies eight bindings into the
 * subclass: seven as resolved instances and one as a provider.
 */
package com.selterex.app

import android.app.Application
import app.di2.ApplicationComponentHolder
import app.injection.AppComponent
import app.settings2.TimeZoneController
import com.selterex.app.initialization.AppInitialization
import com.selterex.app.provider.PushConfiguration
import com.selterex.app.provider.RemoteConfigProvider
import app.settings2.ShortcutHost as ShortcutsConfiguration
import configuration.AttributionConfiguration
import kotlinx.coroutines.CoroutineScope

/**
 * The base class Hilt generates for SelteRex (@HiltAndroidApp), written out: it owns the manager of
 * the application component (app/injection's AppComponent, built on first use around this
 * application) and injects SelteRex's @Inject fields from it before SelteRex.onCreate goes on.
 */
abstract class Hilt_SelteRex : Application(), io.b_2 {
    /**
     * Guards injection, so repeated hiltInternalInject calls from onCreate or a subclass never
     * reassign the fields.
     */
    private var injected = false

    private val componentManager = ApplicationComponentHolder(vi.b_2(this))

    fun componentManager(): ApplicationComponentHolder = componentManager

    override fun l(): Any = componentManager.l()

    override fun onCreate() {
        // This must come before super.onCreate, so the subclass's fields are already set when its
        // own onCreate body runs.
        hiltInternalInject()
        super.onCreate()
    }

    protected fun hiltInternalInject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call made during injection returns
            // at once. If injection throws, the flag stays set and injection is not retried.
            injected = true
            // The casts assume this object is a SelteRex and the component is an AppComponent; any
            // other subclass throws ClassCastException here.
            injectSelteRex(l() as AppComponent, this as SelteRex)
        }
    }

    private fun injectSelteRex(component: AppComponent, instance: SelteRex) {
        instance.pushConfiguration = component.pushConfiguration.get() as PushConfiguration
        instance.shortcutsConfiguration = component.shortcutsConfiguration.get() as ShortcutsConfiguration
        instance.attributionConfiguration = component.attributionConfiguration.get() as AttributionConfiguration
        instance.appInitialization = component.appInitialization.get() as AppInitialization
        instance.timeZoneProvider = component.timeZoneController.get() as TimeZoneController
        instance.remoteConfigProvider = component.remoteConfigProvider.get() as RemoteConfigProvider
        instance.backgroundScope = component.coroutineScope.get() as CoroutineScope
        // Only this field receives the provider itself rather than a value taken from it, so the
        // worker factory is resolved whenever the subclass asks for it.
        instance.workerFactoryProvider = component.workerFactoryProvider
    }
}
