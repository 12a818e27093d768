/*
 * Receives the broadcasts for the Glance widget built by GlanceWidgetUpdater and answers most of
 * them by enqueuing a one-time SuperfanWidgetWorker request through WorkManager. Options changes,
 * deletions and updates go through goAsync with this receiver's coroutine context, where
 * launchWidgetJob starts a coroutine that enqueues the work; restores and the custom update-scores
 * action enqueue it directly. onReceive first runs handleAction, which handles the lambda trigger,
 * debug-update and locale-change actions itself and hands every other intent, including the
 * standard widget broadcasts, to the Glance base receiver. Enable and disable only log and defer
 * to the base class.
 */
package com.selterex.app.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.widget.GlanceWidgetUpdater
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import broadcast.goAsync
import com.selterex.app.worker.SuperfanWidgetWorker
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.log
import logging.notice

class ScoresWidgetReceiver : GlanceAppWidgetReceiver() {

    /** The widget it hosts: Glance finds the placed widgets of GlanceWidgetUpdater through this receiver. */
    override val glanceAppWidget: GlanceAppWidget = GlanceWidgetUpdater()

    /**
     * Context handed to every goAsync call in this class, so widget jobs run on the Default
     * dispatcher rather than the main thread.
     */
    @OptIn(androidx.glance.ExperimentalGlanceApi::class)
    override val coroutineContext: CoroutineContext = Dispatchers.Default

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        log.notice("receiver, onAppWidgetOptionsChanged")

        updateWidgetOptions(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        log.notice("receiver, onDeleted")

        deleteWidgetState(context, appWidgetIds)
    }

    override fun onDisabled(context: Context?) {
        log.notice("receiver, onDisabled")

        super.onDisabled(context)
    }

    override fun onEnabled(context: Context?) {
        log.notice("receiver, onEnabled")

        super.onEnabled(context)
    }

    /**
     * handleAction runs before the when, so an UPDATE_SCORES_WIDGET_ACTION intent first passes
     * through the base receiver in its else branch and is then answered here with an enqueue.
     */
    override fun onReceive(context: Context, intent: Intent) {
        handleAction(context, intent)
        when (intent.action) {
            UPDATE_SCORES_WIDGET_ACTION -> {
                log.notice("onReceive $UPDATE_SCORES_WIDGET_ACTION")

                enqueueSuperfanWork(context)
            }
        }
    }

    override fun onRestored(context: Context?, oldWidgetIds: IntArray?, newWidgetIds: IntArray?) {
        log.notice("receiver, onRestored")

        super.onRestored(context, oldWidgetIds, newWidgetIds)

        // The context is nullable in this override, so work is enqueued only when one is supplied.
        context?.run { enqueueSuperfanWork(this) }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        log.notice("receiver, onUpdate")
        refreshWidgets(context, appWidgetManager, appWidgetIds)

        enqueueSuperfanWork(context)
    }

    fun updateWidgetOptions(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        // Inside the block the receiver is a coroutine scope, which launchWidgetJob uses to start
        // the enqueue.
        goAsync(coroutineContext) {
            launchWidgetJob(this@ScoresWidgetReceiver, this, context)
        }
    }

    fun deleteWidgetState(context: Context, appWidgetIds: IntArray) {
        goAsync(coroutineContext) {
            launchWidgetJob(this@ScoresWidgetReceiver, this, context)
        }
    }

    fun refreshWidgets(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        goAsync(coroutineContext) {
            launchWidgetJob(this@ScoresWidgetReceiver, this, context)
        }
    }

    fun handleAction(context: Context, intent: Intent) {
        // Any Throwable other than cancellation, including the error() calls below for missing
        // extras, is logged and swallowed, so it does not leave the receiver.
        try {
            when (intent.action) {
                "ACTION_TRIGGER_LAMBDA" -> {
                    val actionKey = intent.getStringExtra("EXTRA_ACTION_KEY")
                        ?: error("Intent is missing ActionKey extra")
                    // -1 serves as the default, so an intent without the extra, or one carrying -1
                    // itself, is rejected the same way.
                    val appWidgetId = intent.getIntExtra("EXTRA_APPWIDGET_ID", -1)
                    if (appWidgetId == -1) {
                        error("Intent is missing AppWidgetId extra")
                    }
                    // Once both extras pass, the same widget job as the lifecycle callbacks is
                    // launched.
                    goAsync(coroutineContext) {
                        launchWidgetJob(this@ScoresWidgetReceiver, this, context)
                    }
                }

                "androidx.glance.appwidget.action.DEBUG_UPDATE", Intent.ACTION_LOCALE_CHANGED -> {
                    val appWidgetManager = AppWidgetManager.getInstance(context)
                    // Names this receiver class as the provider, so the manager can list every
                    // placed instance when the intent carries no ids; a class without a canonical
                    // name makes checkNotNull throw, which the catch below logs.
                    val componentName = ComponentName(
                        context.packageName,
                        checkNotNull(javaClass.canonicalName) { "no canonical name" }
                    )
                    val appWidgetIds = if (intent.hasExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)) {
                        intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)!!
                    } else {
                        appWidgetManager.getAppWidgetIds(componentName)
                    }
                    // Routing through onUpdate makes these actions refresh exactly like a system
                    // update broadcast.
                    onUpdate(context, appWidgetManager, appWidgetIds)
                }

                else -> super.onReceive(context, intent)
            }
        } catch (e: CancellationException) {
            // Cancellation is not treated as an error
        } catch (e: Throwable) {
            Log.e("GlanceAppWidget", "Error in Glance App Widget", e)
        }
    }

    companion object {
        private const val UPDATE_SCORES_WIDGET_ACTION = "com.selterex.intent.action.UPDATE_SCORES_WIDGET"

        fun launchWidgetJob(
            receiver: ScoresWidgetReceiver,
            scope: CoroutineScope,
            context: Context
        ) {
            // Returns at once; the enqueue happens when the launched coroutine runs.
            scope.launch { enqueueSuperfanWork(context) }
        }

        fun enqueueSuperfanWork(context: Context) {
            // A fresh request is built on each call and enqueued without a unique name, so every
            // call adds a separate one-time job instead of replacing a pending one.
            val request = OneTimeWorkRequest.Builder(SuperfanWidgetWorker::class.java).build()
            val instance = WorkManager.getInstance(context)
            instance.enqueue(request)
        }
    }
}
