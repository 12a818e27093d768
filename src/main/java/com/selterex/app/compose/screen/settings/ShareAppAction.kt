/*
 * Shares a text message that promotes the app, then logs "share_app". A coroutine in
 * viewModelScope fills an ACTION_SEND intent of type text/plain with a subject and a body. Both
 * are built from string resources, and the store link is chosen by the league.
 */
package com.selterex.app.compose.screen.settings

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.scores.schedule.stats.football.nfl.R
import platform.SettingsUtils
import kotlinx.coroutines.launch

/** Settings item action that opens the system share sheet with a link to the app. */
internal class ShareAppAction(
    private val viewModel: SettingsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            val resources = viewModel.resources
            val league = resources.league
            val context = resources.context
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Samsung leagues get their own share link resource. Every other league gets the
            // default share_app_link.
            val link = if (SettingsUtils.isSamsung(league)) {
                R.string.share_app_link_samsung
            } else {
                R.string.share_app_link
            }
            // share_body is formatted with two arguments in order: the app name, then the chosen
            // link.
            val body = context.getString(
                R.string.share_body,
                context.getString(R.string.share_app_name),
                context.getString(link),
            )
            val subject = context.getString(
                R.string.share_subject,
                context.getString(R.string.share_app_name),
            )
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            intent.putExtra(Intent.EXTRA_TEXT, body)
            // The intent is started directly with FLAG_ACTIVITY_NEW_TASK, so it works from a
            // context that is not an Activity.
            context.startActivity(intent)
            viewModel.analyticsTracker.logEvent("share_app")
        }
    }
}
