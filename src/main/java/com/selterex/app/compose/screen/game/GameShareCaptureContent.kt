/*
 * Composes a single node whose modifier is built from the theme's primary background colour. The
 * node holds the game header, an optional notes field, an optional subtitle and a fixed footer
 * line, in that order. The node is emitted by hand: it is created or reused, then given the
 * measure policy, the composition local map and the key hash, and only then are its children
 * composed.
 */
package com.selterex.app.compose.screen.game

import android.content.res.Configuration
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.t0_2
import androidx.compose.foundation.text.u
import androidx.compose.material3.y_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.h0_2
import com.selterex.app.compose.component.field.TextFieldComponents
import com.selterex.app.compose.screen.game.header.GameHeader
import com.selterex.app.compose.theme.ThemeColors
import com.selterex.app.compose.theme.ThemeLocals
import unnamed.ComposeNodes
import util.SettingsUtils

internal class GameShareCaptureContent(
  private val state: GameScreenState,
) : (Composer, Int) -> Unit {
  public override fun invoke(composer: Composer, changed: Int) {
    // The whole body is skipped only when the changed bits masked with 11 equal 2 and the composer
    // is skipping; any other combination rebuilds the content.
    if (((changed and 11) != 2 || !(composer as ComposerImpl).skipping)) {
      val modifier = Modifier
      val themeLocal = ThemeLocals.localTheme
      val composerImpl = composer as ComposerImpl
      val background = androidx.compose.foundation.g_2.d(
          modifier, (composerImpl.consume(themeLocal) as ThemeColors).background.primary, x_2.g)
      // Column layout holding the header, the field and the footer texts
      composerImpl.startReplaceableGroup(-483455358)
      val measurePolicy = r_2.a(androidx.compose.foundation.layout.j_2.c, retrofit2.c_2.s, composer)
      composerImpl.startReplaceableGroup(-1323940314)
      val keyHash = SettingsUtils.currentCompositeKeyHash(composer)
      val localMap = composerImpl.currentCompositionLocalMap
      val factory = androidx.compose.ui.node.g_2.b
      val materializer = androidx.compose.ui.layout.n_2.n(background)
      if (composerImpl.applier !is Applier<*>) {
        SettingsUtils.invalidApplier()
      }
      composerImpl.startReusableNode()
      // A new node is created while the composer is inserting; on recomposition the existing node
      // is reused instead.
      if (composerImpl.inserting) {
        composerImpl.createNode(factory)
      } else {
        composerImpl.useNode()
      }
      u.R(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
      u.R(composer, localMap, androidx.compose.ui.node.g_2.e)
      val setKeyHash = androidx.compose.ui.node.g_2.i
      // The key hash is pushed to the node only on first insertion or when the remembered hash
      // differs, so an unchanged node is not written again.
      if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
        ComposeNodes.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
      }
      materializer.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
      composerImpl.startReplaceableGroup(2058660585)
      // The header receives the screen width in dp from the current Configuration, converted to
      // Float, and GameShareCaptureTopBarState as its callback, whose invoke does nothing.
      GameHeader.Header(
          t0_2.o(t0_2.q(modifier), (composerImpl.consume(h0_2.a) as Configuration).screenWidthDp.toFloat()),
          state.header, GameShareCaptureTopBarState, composer, 384, 0)
      composerImpl.startReplaceableGroup(1714778440)
      // When state.notes is null no field is emitted, but the surrounding replaceable group is
      // still started either way.
      state.notes?.let {
        TextFieldComponents.Field(t0_2.g(modifier, 30f), it, composer, 6)
      }
      composerImpl.u(false)
      composerImpl.startReplaceableGroup(1714778660)
      val subtitle = state.subtitle
      // A null, empty or whitespace-only subtitle emits no text, so the content then ends with the
      // footer line.
      if (!subtitle.isNullOrBlank()) {
        y_2.b(subtitle, t0_2.f(androidx.compose.foundation.layout.a_2.m(modifier, 0f, 0f, 0f, 6f, 7)),
            (composerImpl.consume(themeLocal) as ThemeColors).text.primary,
            com.google.android.play.core.appupdate.b_2.Y(14), null, androidx.compose.ui.text.font.n_2.e,
            null, 0L, null, androidx.compose.ui.text.style.k_2(3), 0L, 2, false, 1, 0, null, null, composer,
            199728, 3120, 120272)
      }
      composerImpl.u(false)
      // The footer is a fixed string in the theme's secondary text colour, placed after the
      // optional subtitle.
      y_2.b("www.matchday.example", t0_2.f(androidx.compose.foundation.layout.a_2.m(modifier, 0f, 0f, 0f, 2f, 7)),
          (composerImpl.consume(themeLocal) as ThemeColors).text.secondary,
          com.google.android.play.core.appupdate.b_2.Y(11), null, androidx.compose.ui.text.font.n_2.e, null,
          0L, null, androidx.compose.ui.text.style.k_2(3), 0L, 0, false, 0, 0, null, null, composer, 199734, 0,
          130512)
      ComposeNodes.endNode(composerImpl, false, true, false, false)
    } else {
      (composer as ComposerImpl).skipToGroupEnd()
    }
  }
}
