/*
 * An app widget provider that draws each widget from a RemoteViews layout and pushes it to the
 * AppWidgetManager. The redraw callbacks (updates, option changes, restores, and the custom update
 * broadcast) all launch updateWidgets on the view model's coroutine scope. Every broadcast first
 * passes through injectDependencies, whose final super.onReceive dispatches to the lifecycle
 * overrides, so widgetViewModel is set before any of them reads it. The event list rows come from
 * SportsWidgetService through a remote adapter. Each redraw ends by scheduling the next refresh,
 * and onDisabled cancels that refresh alarm.
 */
package com.selterex.app.widget

import S8.ComponentHolder

import Y7.formatTime

import Y9.launchIntent

import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_MUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews

import c7.Destination

import c8.WidgetComponent
import c8.WidgetViewModel

import com.selterex.app.R
import com.selterex.app.ui.activities.MainActivity

import k3.Contexts

import k9.logDebug
import k9.logger

import kotlinx.coroutines.launch

import n8.currentDateTime

import v6.AppEntryPoint

class SportsWidgetProvider : AppWidgetProvider() {

    /**
     * Assigned only inside injectDependencies, so any read before the first onReceive throws
     * UninitializedPropertyAccessException.
     */
    lateinit var widgetViewModel: WidgetViewModel

    /**
     * The volatile flag and the lock form a double-checked guard, so the component lookup runs
     * once per provider instance even if broadcasts overlap.
     */
    @Volatile
    private var injected = false

    private val lock = Any()

    // Pulls the view model from the application component once, then forwards the broadcast
    private fun injectDependencies(context: Context, intent: Intent?) {
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    val application = Contexts.getApplication(context.applicationContext)
                    // Throws IllegalArgumentException with this message when the application
                    // cannot supply a component.
                    require(application is ComponentHolder) {
                        "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. " +
                                "Found: ${application.javaClass}"
                    }
                    // Both casts must succeed, or a ClassCastException aborts the broadcast before
                    // injected is set.
                    val component = application.component() as WidgetComponent as AppEntryPoint
                    widgetViewModel = component.widgetViewModelProvider.get()
                    injected = true
                }
            }
        }
        // The base receiver dispatches the standard widget actions to onUpdate, onEnabled and the
        // other overrides, so it must run after injection.
        super.onReceive(context, intent)
    }

    suspend fun updateWidgets(context: Context?, manager: AppWidgetManager?, appWidgetIds: IntArray?) {
        logger().logDebug("updateWidget($context, $manager, ${appWidgetIds.contentToString()}", false)

        // A null context draws nothing; null ids fall back to every id bound to this provider, and
        // a null lookup result also returns.
        val context = context ?: return
        val widgetIds = appWidgetIds ?: widgetViewModel.appWidgetManager.getAppWidgetIds(
            ComponentName(context, SportsWidgetProvider::class.java)
        ) ?: return
        val widgetManager = manager ?: widgetViewModel.appWidgetManager
        // One adapter intent, carrying all ids, is shared by every widget; the service's factory
        // fills R.id.events from it.
        val dataIntent = Intent(context, SportsWidgetService::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
        }
        val refreshIntent = widgetViewModel.pendingUpdateIntent(context)

        widgetIds.forEach { id ->

            val mainIntent = Destination.home.launchIntent(context)
            // The row template is mutable because collection items merge their own fill-in intents
            // into it, while the plain title and empty-view intent stays immutable.
            val template = Intent(context, MainActivity::class.java)
            val pendingIntent = PendingIntent.getActivity(
                context,
                REQUEST_CODE,
                mainIntent,
                FLAG_IMMUTABLE,
            )
            val itemClickTemplate = PendingIntent.getActivity(
                context,
                REQUEST_CODE,
                template,
                FLAG_UPDATE_CURRENT or FLAG_MUTABLE,
            )
            // The refresh broadcast uses the same request code and flags that onDisabled rebuilds,
            // so the two calls yield a matching PendingIntent.
            val updateIntent = PendingIntent.getBroadcast(
                context,
                REQUEST_CODE,
                refreshIntent,
                FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE,
            )

            val remoteViews = RemoteViews(context.packageName, R.layout.widget).apply {
                setRemoteAdapter(R.id.events, dataIntent)
                // R.id.dayOff is shown in place of the list whenever the adapter reports no items.
                setEmptyView(R.id.events, R.id.dayOff)
                setOnClickPendingIntent(R.id.title, pendingIntent)
                setOnClickPendingIntent(R.id.dayOff, pendingIntent)
                setPendingIntentTemplate(R.id.events, itemClickTemplate)
                setOnClickPendingIntent(R.id.refreshed, updateIntent)
            }

            remoteViews.setTextViewText(R.id.title, widgetViewModel.loadTitle(context))
            remoteViews.setTextViewText(
                R.id.refreshed,
                "Refreshed " + widgetViewModel.let {
                    // The timestamp uses the view model's clock and time format, so it reflects
                    // when this redraw ran.
                    formatTime(it.timeFormat, currentDateTime(it.clock))
                }
            )

            widgetManager.updateAppWidget(id, remoteViews)
        }
        // Called once after the loop so every listed widget reloads its row data from the factory.
        widgetManager.notifyAppWidgetViewDataChanged(widgetIds, R.id.events)
        widgetViewModel.scheduleRefresh(context)
    }

    override fun onEnabled(context: Context?) {
        widgetViewModel.scheduleRefresh(context)
    }

    /**
     * A null context cancels nothing; otherwise AlarmManager cancels any alarm registered with an
     * equal broadcast PendingIntent.
     */
    override fun onDisabled(context: Context?) {
        val viewModel = widgetViewModel
        context?.let { ctx ->
            val alarmIntent = PendingIntent.getBroadcast(
                ctx, REQUEST_CODE, viewModel.pendingUpdateIntent(ctx),
                FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE,
            )
            viewModel.alarmManager.cancel(alarmIntent)
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        logger().logDebug("onReceive: ${intent?.action}", false)
        injectDependencies(context, intent)
        // Only the custom action is handled here; standard widget actions were already dispatched
        // by super.onReceive.
        if (intent != null) {
            when (intent.action) {
                UPDATE_WIDGET_ACTION -> {
                    // The redraw runs asynchronously, and onReceive returns without waiting for
                    // it.
                    widgetViewModel.scope.launch { updateWidgets(context, null, null) }
                }
            }
        }
    }

    /**
     * Redraws just the widget whose options changed.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context?, manager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?
    ) {
        widgetViewModel.scope.launch {
            updateWidgets(
                context, manager, intArrayOf(appWidgetId)
            )
        }
    }

    /**
     * Only the new ids are redrawn, through the view model's manager because none is passed.
     */
    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        widgetViewModel.scope.launch {
            updateWidgets(context, null, newWidgetIds)
        }
    }

    override fun onUpdate(context: Context?, manager: AppWidgetManager?, appWidgetIds: IntArray?) {
        widgetViewModel.scope.launch {
            updateWidgets(context, manager, appWidgetIds)
        }
    }

    companion object {

        private const val REQUEST_CODE = 0

        /**
         * onReceive compares the incoming action to this exact string.
         */
        private const val UPDATE_WIDGET_ACTION = "com.sports.schedules.intent.action.UPDATE_WIDGET"
    }
}
