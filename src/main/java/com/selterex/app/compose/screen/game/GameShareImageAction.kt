/*
 * Shares a game image and then records the share. The bitmap goes to f_2.y0 together with a name
 * built from the away and home short names plus a timestamp. Any file it returns is sent through a
 * send intent, and a share_game analytics event is logged afterwards. An exception while sharing
 * is logged and does not stop the analytics event.
 */
package com.selterex.app.compose.screen.game

import analytics.AnalyticsParams
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.selterex.domain.ext.DateExtKt
import java.time.LocalDateTime
import java.util.LinkedHashMap
import logging.Logger

internal class GameShareImageAction(
  private val viewModel: GameViewModel,
) : (Bitmap, Context) -> Unit {
  public override fun invoke(bitmap: Bitmap, context: Context) {
    val teamLookup = viewModel.teamLookup
    val awayTeam = teamLookup.find(viewModel.gameState().awayId)
    val awayName = awayTeam?.shortName
    val homeTeam = teamLookup.find(viewModel.gameState().homeId)
    // A team missing from teamLookup puts the text null into the name, e.g. "null-ABC".
    val fileName = "$awayName-${homeTeam?.shortName}"
    try {
      val timestamp = DateExtKt.getFileTimestampFormatter().value.format(LocalDateTime.now())
      val image = kotlin.jvm.internal.f_2.y0(context, bitmap, "$fileName-$timestamp")
      if (image != null) {
        // The URI authority is the package name plus .file.provider, which must match a declared
        // FileProvider or getUriForFile throws.
        val imageUri = FileProvider.getUriForFile(context, "${context.getPackageName()}.file.provider", image)
        val shareIntent = Intent().apply {
          setAction("android.intent.action.SEND")
          setType("image/png")
          setFlags(268435456)
          putExtra("android.intent.extra.STREAM", imageUri)
        }
        context.startActivity(shareIntent)
      }
    } catch (e: Exception) {
      Logger.logException(context, e, "share, parsing uri")
    }
    val game = viewModel.gameState()
    val analytics = viewModel.analytics as AnalyticsTracker
    val params = LinkedHashMap<String, Any?>()
    AnalyticsParams.putGameParams(params, analytics.league(), game, analytics.teamFor(game.homeId), analytics.teamFor(game.awayId))
    analytics.logEvent("share_game", params)
  }
}
