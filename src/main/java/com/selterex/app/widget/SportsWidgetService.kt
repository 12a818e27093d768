/*
 * A RemoteViewsService that supplies the row factory for the widget's event list. component()
 * creates a ServiceComponentManager once under double-checked locking. onCreate uses that
 * component to fetch the view model before super.onCreate runs, and each factory gets that one
 * view model.
 */
package com.selterex.app.widget

import Q8.ServiceComponentManager

import S8.ComponentHolder

import android.content.Intent
import android.widget.RemoteViewsService

import c8.WidgetEntryPoint
import c8.WidgetViewModel
import c8.WidgetViewsFactory

import v6.ServiceEntryPoint

class SportsWidgetService : RemoteViewsService(), ComponentHolder {

    @Volatile
    private var componentManager: ServiceComponentManager? = null

    private val lock = Any()

    lateinit var widgetViewModel: WidgetViewModel

    /**
     * Keeps onCreate from fetching the view model more than once per service instance.
     */
    var injected = false

    override fun component(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        // Non-null here, because the block above assigns it when it was null.
        return componentManager!!.component()
    }

    override fun onCreate() {
        if (!injected) {
            injected = true
            val entryPoint = component() as WidgetEntryPoint as ServiceEntryPoint
            widgetViewModel = entryPoint.singletonComponent.widgetViewModelProvider.get()
        }
        super.onCreate()
    }


    override fun onGetViewFactory(intent: Intent?): RemoteViewsService.RemoteViewsFactory {
        // Each call builds a new factory, but all factories share one view model.
        return WidgetViewsFactory(this, widgetViewModel)
    }
}
