/*
 * Provides two suspend helpers. One launches the widget receiver's job, then calls onDelete for
 * each listed widget id. The other builds a feedback email subject from the app name, version,
 * short app name and session id, then opens a mail chooser.
 */
package app.feedback

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.widget.GlanceWidgetUpdater
import app.settings2.DeviceAppInfo
import app.settings2.LogSession
import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.widget.ScoresWidgetReceiver
import vast.VastRenderParams
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.k
import kotlinx.coroutines.CoroutineScope

class FeedbackCoroutine {
    suspend fun updateWidgets(
        receiver: ScoresWidgetReceiver,
        scope: CoroutineScope,
        context: Context,
        ids: IntArray
    ) {
        ScoresWidgetReceiver.launchWidgetJob(receiver, scope, context)
        // Each id gets a fresh updater and manager; with an empty array, only the job launch
        // happens.
        for (id in ids) { GlanceWidgetUpdater().onDelete(context, GlanceAppWidgetManager(context).getGlanceIdBy(id)) }
    }

    suspend fun sendFeedback(params: VastRenderParams) {
        // A null context throws here, before any string lookups or the play call.
        val ctx = params.context!!
        val chooserTitle = ctx.getString(R.string.feedback_chooser_title)
        val emailAddress = ctx.getString(R.string.support_email)
        val device = params.appInfo as DeviceAppInfo
        val subject = ctx.getString(
            R.string.feedback_email_subject,
            ctx.getString(R.string.app_name),
            device.versionName,
            device.app.shortName.uppercase(),
            (params.logIdProvider as LogSession).getOrCreateSessionId()
        )
        (params.vastRendererV1 as k).play()
        try {
            val uri = Uri.parse("mailto:$emailAddress?subject=$subject")
            val intent = Intent.createChooser(Intent(Intent.ACTION_SENDTO, uri), chooserTitle)
            intent.flags = 268435456
            ctx.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If messaging is null, this throws instead of showing the no-email-client message.
            params.messaging!!.showResourceMessage(R.string.error_no_email_clients)
        }
    }
}
