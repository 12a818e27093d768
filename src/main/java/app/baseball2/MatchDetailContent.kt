/*
 * Renders six kinds of Compose content through a single Function3, whose invoke takes a scope, the
 * Composer and a changed bitmask; caseIndex picks the branch, and the two constructor values are
 * cast to that branch's inputs. Branches 0 to 4 draw pitch markers in a strike zone, a weighted
 * header row, a tappable info card, a stats row, and a recap made of optional sections; any other
 * index draws a dimming tip overlay. Layout nodes are emitted by hand in a fixed order: start a
 * reusable node, create or reuse it, set the measure policy, composition locals, key hash and
 * modifier, emit the children, then close with end(true). Optional parts sit in replace groups
 * with distinct keys, and each group opened must be closed on every path. Click and draw lambdas
 * are cached with rememberedValue and rebuilt only when their keyed inputs change.
 */
package app.baseball2

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.animation.core.Animatable
import app.baseball.ItemClickLambdas
import app.canvas.DrawLambdas
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composer
import app.functions2.ComposerCompanion
import app.functions2.SnapshotState
import app.functions2.Updater
import app.graphics.ColorValues
import androidx.compose.material3.Shapes
import app.images.RemoteImages
import app.info.InfoItem
import app.input.PointerInputs
import app.layout.Arrangements
import app.layout.BoxLayout
import app.layout.ColumnLayout
import androidx.compose.foundation.layout.ColumnScope
import app.layout.RowLayout
import androidx.compose.foundation.layout.RowScope
import app.layout.Spacers
import androidx.compose.foundation.lazy.LazyItemScope
import app.material.Dividers
import app.material.Texts
import app.matchup.ui.ClipModifiers
import app.matchup.ui.MatchupScreens
import app.modifiers.ClickModifiers
import app.outlines.LayoutOutlines
import app.recap.model.Recap2
import app.resources.PainterResources
import app.scoreboard.model.PlayerLinks
import app.shapes.RoundedShapes
import app.strings.StringResources
import app.teamstats.Row
import app.teamstats.Section
import app.teamstats.StatsTables
import app.text.AnnotatedStringBuilder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.theme.ThemePalette
import app.theme.ThemeProvider
import app.tipview.NoOpPointerInputHandler
import app.tipview.TipViewState
import app.tooltip.TipLambdas
import kotlinx.collections.immutable.ImmutableList
import app.uicore.Alignments
import app.uicore.ModifierCompanion
import app.uicore.ModifierMaterializer
import app.uinode.NodeOps
import app.units.TextUnits
import app.util.AppLogger
import app.util.Canvases
import app.util.Images
import androidx.compose.animation.AnimatedVisibilityScope
import app.widgets.Widgets
import com.scores.schedule.stats.football.nfl.R
import java.util.logging.Level
import unnamed.ComposeOutlines

// Composable content blocks; caseIndex selects which block is rendered with the two captured values.
class MatchDetailContent(private val caseIndex: Int, private val `$this`: Any?, private val `$onDismiss`: Any?) : Function3<Any, Any, Any, Any> {
  /**
   * p1 is the receiver scope of the branch, p2 the Composer, and p3 the changed bitmask. The casts
   * assume the caller passes the types each branch expects. A mismatch throws ClassCastException
   * before anything is composed.
   */
  override fun invoke(p1: Any, p2: Any, p3: Any): Any {
    // Indexes 0 to 4 have dedicated branches. Every other value, including negatives, falls
    // through to the tip overlay branch at the end.
    when (caseIndex) {
      0 -> {
        // strikeZone supplies the pitch list. markerScales holds a list whose entries are read by
        // pitch index as Animatable scale values.
        val strikeZone = `$this` as StrikeZoneState
        val markerScales = `$onDismiss` as SnapshotState
        val scope = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        var changed = p3 as Int
        // The two bits under mask 6 describe the scope argument. When they are 0 the state is
        // unknown, so the scope is compared now: 4 is recorded if it changed and 2 if it is the
        // same.
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // With changed = 18 (scope known unchanged plus bit 0x10, force bit clear), the mask test
        // is false. shouldExecute may then skip the body, and skipToGroupEnd keeps the previous
        // output. Any other combination composes the body.
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
          // The zone is laid out as a 48 x 52 grid scaled to the available space.
          val scaleY = scope.maxHeight.value / 52.0f
          val scaleX = scope.maxWidth.value / 48.0f
          // Because 48 * scaleX equals maxWidth, halfCell is half the width. An X of 0 therefore
          // lands in the horizontal centre of the box.
          val halfCell = 48.0f * scaleX / 2.0f
          val height = scope.maxHeight.value
          val labelSize = TextUnits.sp(10)
          // The list index is kept so that each pitch can find the Animatable at the same position
          // in markerScales.
          strikeZone.pitches.forEachIndexed { index, pitch ->
            val pitchX = pitch.X
            // A pitch missing either X or Z is skipped entirely. It emits no node and no marker.
            if (pitchX != null) {
              val pitchZ = pitch.Z
              if (pitchZ != null) {
                var scale = 0.0f
                // X is scaled and shifted by halfCell, then clamped to [0, maxWidth]. Example:
                // width 240 gives scaleX 5 and halfCell 120. X = -10 gives -50 + 120 = 70, while X
                // = 40 gives 320, which is clamped to 240.
                val left = Math.min(Math.max(pitchX * scaleX + halfCell, 0.0f), scope.maxWidth.value)
                // Z is measured up from the bottom and scaled by scaleY, with a floor of 18. The
                // result is clamped at 0 so a marker never leaves the top. Example: height 260
                // gives scaleY 5. Z = 2 scales to 10, raised to 18, so top is 242. Z = 60 scales
                // to 300, which gives 0.
                val top = Math.max(height - Math.max(pitchZ * scaleY, 18.0f), 0.0f)
                val markerRadius: Float = 10f
                val base = ModifierCompanion.INSTANCE
                // The 20-unit box is shifted back by its radius of 10, so its centre sits exactly
                // on (left, top) rather than its corner.
                val markerModifier = SizeKt.size(PaddingKt.offset(base, left - markerRadius, top - markerRadius), 20f)
                // A missing entry, such as a shorter list or an index beyond its end, yields null.
                // scale then stays at 0 and the marker is drawn at zero size.
                val animatable = (markerScales.value as List<*>).getOrNull(index) as Animatable?
                if (animatable != null) {
                  scale = (animatable.value as Number).toFloat()
                }
                // The scale is applied outside the offset and size modifiers, so it grows the
                // marker about its own box without moving its centre.
                val scaledModifier = MatchupScreens.scale(markerModifier, scale)
                val measurePolicy = BoxLayout.measurePolicy(Alignments.center, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, scaledModifier)
                val factory = NodeOps.constructor
                // Node emission must follow this order every time: start the reusable node, create
                // it on first insertion or reuse the existing one, set its properties, add the
                // children, then end(true).
                composer.startReusableNode()
                if (composer.inserting) {
                  composer.createNode(factory)
                } else {
                  composer.useNode()
                }
                Updater.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
                Updater.set(composer, localMap, NodeOps.setCompositionLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                // The key hash is written only on first insertion or when the remembered value
                // differs from the current one. This avoids rewriting it on every recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                  ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Updater.set(composer, materialized, NodeOps.setModifier)
                // The dot is 18 square inside the 20-unit marker box, and the box centres it.
                val dotModifier = SizeKt.width(SizeKt.height(base, 18.0f), 18.0f)
                val pitchChanged = composer.changed(pitch)
                var onDraw = composer.rememberedValue()
                // The draw lambda is rebuilt only when this pitch instance changed or nothing is
                // remembered yet. Otherwise the cached lambda is reused and the canvas does not
                // get a new draw callback.
                if (pitchChanged || onDraw === ComposerCompanion.empty) {
                  onDraw = DrawLambdas(pitch, 7)
                  composer.updateRememberedValue(onDraw)
                }
                Canvases.canvas(dotModifier, onDraw as Function1<*, *>, composer, 6)
                // Number is rendered as text at 10sp in white over the dot. The same box centres
                // both the dot and the text.
                Texts.text(pitch.Number.toString(), base, ColorValues.white, labelSize, null, null, null, 0L, null, null,
                  0L, 0, false, 0, 0, null, composer, 25008, 0, 262120)
                // This closes the reusable marker node opened above, one per drawable pitch.
                composer.end(true)
              }
            }
          }
        } else {
          // When skipping, the whole group is passed over, so no marker positions are recomputed
          // even if the box size is unchanged.
          composer.skipToGroupEnd()
        }
      }
      // Builds a header row where weights[0] belongs to a leading blank cell and weights[i + 1] to
      // headers[i]. There is therefore one more weight than headers.
      1 -> {
        val weights = `$this` as ImmutableList<*>
        val headers: Iterable<*> = `$onDismiss` as ImmutableList<*>
        val rowScope = p1 as RowScope
        val composer = p2 as Composer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(rowScope)) 4 else 2)
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
          // If weights is empty or its first entry is null, the blank leading cell falls back to a
          // weight of 1.
          val firstWeight = weights.getOrNull(0) as Float?
          val firstWeightValue = if (firstWeight != null) firstWeight else 1.0f
          val base = ModifierCompanion.INSTANCE
          Widgets.headerCell(RowScope.weight(rowScope, base, firstWeightValue), "", 5, null, composer, 0, 8)
          // Example: weights [2, 1] and headers ["A", "B"] give the blank cell 2 and A 1. B has no
          // weights[2], so it defaults to 1.
          headers.forEachIndexed { index, header ->
            val label = header as String
            val weight = weights.getOrNull(index + 1) as Float?
            Widgets.headerCell(RowScope.weight(rowScope, base, if (weight != null) weight else 1.0f), label, 0, null, composer, 0, 12)
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Branch 2 renders one tappable list card. The LazyItemScope is only cast and never read,
      // and the changed test here checks mask 0x11 against 16.
      2 -> {
        val onClick = `$this` as Function1<*, *>
        val item = `$onDismiss` as InfoItem
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        // Without a scope comparison, skipping depends only on the bits already present in
        // changed.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          val base = ModifierCompanion.INSTANCE
          val fullWidth = SizeKt.fillMaxWidth(base, 1.0f)
          val paletteLocal = ThemeProvider.LocalPalette
          val background = BackgroundKt.background(fullWidth, (composer.consume(paletteLocal) as ThemePalette).surface, Shapes.rectangle)
          // Both captured values key the remembered click lambda. Replacing either the callback or
          // the item builds a new lambda, so a stale item is never sent to onClick.
          val keysChanged = composer.changed(onClick) or composer.changed(item)
          var onItemClick = composer.rememberedValue()
          if (keysChanged || onItemClick === ComposerCompanion.empty) {
            onItemClick = ItemClickLambdas(onClick, item, 2)
            composer.updateRememberedValue(onItemClick)
          }
          // The tap handler sits on the full-width surface background, so the whole card, padding
          // included, responds to taps.
          val clickable = ClickModifiers.onTap(background, onItemClick as Function0<*>)
          val boxPolicy = BoxLayout.measurePolicy(Alignments.centerStart, false)
          val keyHash = composer.compoundKeyHash.hashCode()
          val localMap = composer.currentCompositionLocalMap()
          val materialized = ModifierMaterializer.materialize(composer, clickable)
          val factory = NodeOps.constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = NodeOps.setMeasurePolicy
          Updater.set(composer, boxPolicy, setMeasurePolicy)
          val setCompositionLocals = NodeOps.setCompositionLocals
          Updater.set(composer, localMap, setCompositionLocals)
          val setKeyHash = NodeOps.setCompositeKeyHash
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          val setModifier = NodeOps.setModifier
          Updater.set(composer, materialized, setModifier)
          // The inner column adds 18 units of horizontal and 12 of vertical padding inside the
          // clickable box.
          val contentPadding = PaddingKt.paddingSymmetric(base, 18f, 12f)
          val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
          val columnKeyHash = composer.compoundKeyHash.hashCode()
          val columnLocalMap = composer.currentCompositionLocalMap()
          val columnMaterialized = ModifierMaterializer.materialize(composer, contentPadding)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Updater.set(composer, columnPolicy, setMeasurePolicy)
          Updater.set(composer, columnLocalMap, setCompositionLocals)
          if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
          }
          Updater.set(composer, columnMaterialized, setModifier)
          val title = item.title
          // The title is shown only when it is non-null and contains non-whitespace. A blank title
          // takes the other group key and emits nothing.
          if (title != null && !title.isBlank()) {
            composer.startReplaceGroup(1915399932)
            val titleText = item.title
            val titleModifier = PaddingKt.paddingEdges(base, 0.0f, 0.0f, 0.0f, 3f, 7)
            val titleSize = TextUnits.sp(14)
            Texts.text(titleText, titleModifier, (composer.consume(paletteLocal) as ThemePalette).text.tertiary, titleSize, null, null, null,
              0L, null, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120)
          } else {
            composer.startReplaceGroup(1913908243)
          }
          // This single end closes whichever of the two title groups was opened, so both paths
          // must open exactly one group.
          composer.end(false)
          val body = item.body
          val bodySize = TextUnits.sp(14)
          // The body always renders with an underline and tertiary color. The null modifier
          // argument makes it take the column's default placement.
          Texts.text(body, null, (composer.consume(paletteLocal) as ThemePalette).text.tertiary, bodySize, null, null, null, 0L,
            TextDecoration.underline, null, 0L, 0, false, 0, 0, null, composer, 805330944, 0, 261610)
          // The first end closes the padded column and the second closes the clickable box, in
          // reverse order of opening.
          composer.end(true)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Branch 3 passes one table row and its section's multiline and opponent-stats flags to
      // StatsTables.drawRow. It draws nothing itself.
      3 -> {
        val row = `$this` as Row
        val section = `$onDismiss` as Section
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
          StatsTables.drawRow(row, section.multiline, section.hasOpponentStats, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
      }
      // Branch 4 lays out a recap in a fixed order: error headline, summary, full recap, key
      // performances, betting breakdown, and what's next. Each section is skipped when its value
      // is null.
      4 -> {
        val recap = `$this` as Recap2
        val summary = recap.summary
        val error = recap.error
        val onPlayerClick = `$onDismiss` as Function1<*, *>
        val columnScope = p1 as ColumnScope
        val composer = p2 as Composer
        val changedIn = p3 as Int
        // This applies the same scope comparison as branch 0, but produces a new value instead of
        // updating changed in place.
        val changed = if ((changedIn and 6) == 0) changedIn or (if (composer.changed(columnScope)) 4 else 2) else changedIn
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
          val bettingBreakdown = recap.bettingBreakdown
          val keyPerformances = recap.keyPerformances
          val fullRecap = recap.fullRecap
          // Both branches open a group so the following end(false) always pairs. Only the non-null
          // error adds a headline.
          if (error == null) {
            composer.startReplaceGroup(747306279)
          } else {
            composer.startReplaceGroup(747306280)
            MatchupScreens.ShowHeadline(error, composer, 0)
          }
          composer.end(false)
          if (summary == null) {
            composer.startReplaceGroup(747405324)
            composer.end(false)
          } else {
            composer.startReplaceGroup(747405325)
            // Passing (changed and 0xe) forwards the scope's change bits to the header. Only this
            // first header uses size 14 and true, while the later headers share 0 and false.
            MatchupScreens.ShowSectionHeader(columnScope, "Superfan Summary", 14f, true, composer, (changed and 0xe) or 0xdb0, 0)
            MatchupScreens.ShowBulletList(0.0f, 0.0f, summary, composer, 0)
            composer.end(false)
          }
          val base = ModifierCompanion.INSTANCE
          if (fullRecap == null) {
            composer.startReplaceGroup(747595106)
            composer.end(false)
          } else {
            composer.startReplaceGroup(747595107)
            // Paragraphs are separated by a 16-unit spacer only between entries. Example: three
            // paragraphs get two spacers.
            MatchupScreens.ShowSectionHeader(columnScope, "Full Recap", 0.0f, false, composer, (changed and 0xe) or 0x30, 6)
            composer.startReplaceGroup(-114428957)
            fullRecap.forEachIndexed { index, paragraph ->
              MatchupScreens.ShowParagraph(paragraph, 6f, null, composer, 48, 4)
              // On the last paragraph an empty group is opened and closed. On other paragraphs no
              // end follows the opened group, which leaves closing it to spacerThenEnd after the
              // spacer.
              if (index != fullRecap.lastIndex) {
                composer.startReplaceGroup(2104114878)
                LayoutOutlines.spacerThenEnd(base, 16f, composer, false)
              } else {
                composer.startReplaceGroup(799792781)
                composer.end(false)
              }
            }
            composer.end(false)
            composer.end(false)
          }
          if (keyPerformances == null) {
            composer.startReplaceGroup(748072289)
            composer.end(false)
          } else {
            composer.startReplaceGroup(748072290)
            MatchupScreens.ShowSectionHeader(columnScope, "Key Performances", 0.0f, false, composer, (changed and 0xe) or 0x30, 6)
            composer.startReplaceGroup(-114413068)
            // Each performance becomes a row containing an optional image and a name column,
            // followed by its description and, except after the last one, a divider.
            keyPerformances.forEachIndexed { index, performance ->
              val indent: Float = 6f
              // The row gets a start padding of 6, then 18 on each side, then full width.
              val startPadded = PaddingKt.paddingEdges(base, indent, 0.0f, 0.0f, 0.0f, 14)
              val horizontal: Float = 18f
              val rowModifier = SizeKt.fillMaxWidth(PaddingKt.paddingSymmetricDefault(startPadded, horizontal, 0.0f, 2), 1.0f)
              val link = performance.link
              val team = performance.team
              val teamLogoRes = performance.teamLogoRes
              // The whole padded row is wrapped by playerLink, so a tap anywhere on it can reach
              // onPlayerClick with this performance's link.
              val linkedRow = PlayerLinks.playerLink(rowModifier, link, onPlayerClick)
              val centerVertically = Alignments.centerVertically
              val rowPolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48)
              val keyHash = composer.compoundKeyHash.hashCode()
              val localMap = composer.currentCompositionLocalMap()
              val materialized = ModifierMaterializer.materialize(composer, linkedRow)
              val factory = NodeOps.constructor
              composer.startReusableNode()
              if (composer.inserting) {
                composer.createNode(factory)
              } else {
                composer.useNode()
              }
              val setMeasurePolicy = NodeOps.setMeasurePolicy
              Updater.set(composer, rowPolicy, setMeasurePolicy)
              val setCompositionLocals = NodeOps.setCompositionLocals
              Updater.set(composer, localMap, setCompositionLocals)
              val setKeyHash = NodeOps.setCompositeKeyHash
              if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
              }
              val setModifier = NodeOps.setModifier
              Updater.set(composer, materialized, setModifier)
              // A headshot wins over a team logo. The logo branch is considered only when
              // headshots are off or this performance has no headshotUrl.
              if (recap.showHeadshots && performance.headshotUrl != null) {
                composer.startReplaceGroup(1063425636)
                val level = Level.INFO
                AppLogger.log(level, "headshotUrl, " + teamLogoRes, null, 12)
                val headshotModifier = SizeKt.size(base, 52f)
                RemoteImages.asyncImage(performance.headshotUrl, headshotModifier, null, null, performance.teamLogoRes, composer, 48, 12)
                Spacers.spacer(composer, SizeKt.width(base, 8f))
                composer.end(false)
              } else {
                // A logo needs both the showTeamLogos flag and a non-null resource id. Otherwise
                // an empty group keeps the group count even.
                if (recap.showTeamLogos && teamLogoRes != null) {
                  composer.startReplaceGroup(1063914940)
                  val logoModifier = SizeKt.size(base, 52f)
                  Images.image(PainterResources.painterResource(teamLogoRes, composer), team, logoModifier, null, null, 0.0f, composer, 384)
                } else {
                  composer.startReplaceGroup(1059399201)
                }
                composer.end(false)
              }
              // The name column is nested inside the row node and takes no modifier of its own.
              val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
              val columnKeyHash = composer.compoundKeyHash.hashCode()
              val columnLocalMap = composer.currentCompositionLocalMap()
              val columnMaterialized = ModifierMaterializer.materialize(composer, base)
              composer.startReusableNode()
              if (composer.inserting) {
                composer.createNode(factory)
              } else {
                composer.useNode()
              }
              Updater.set(composer, columnPolicy, setMeasurePolicy)
              Updater.set(composer, columnLocalMap, setCompositionLocals)
              if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
              }
              Updater.set(composer, columnMaterialized, setModifier)
              val name = performance.name
              val bold = FontWeight.bold
              MatchupScreens.ShowParagraph(name, 0.0f, bold, composer, 384, 2)
              val jerseyNumber = performance.jerseyNumber
              // Null parts are dropped and the rest are joined with two spaces. Example: team
              // "NYY", jerseyNumber 99 and position null give "NYY  #99".
              MatchupScreens.ShowParagraph(listOfNotNull(team, if (jerseyNumber != null) "#".plus(jerseyNumber) else null, performance.position)
                .joinToString("  "), 0.0f, bold, composer, 384, 2)
              // The first end closes the name column and the second closes the player row. The
              // description below therefore spans the full width outside the row.
              composer.end(true)
              composer.end(true)
              Spacers.spacer(composer, SizeKt.height(base, 8f))
              MatchupScreens.ShowParagraph(performance.description, indent, null, composer, 48, 4)
              // Between performances, a 12-unit gap, a divider inset 18 on each side, and another
              // 12-unit gap are added. The last performance gets none.
              if (index != keyPerformances.lastIndex) {
                composer.startReplaceGroup(-98031674)
                val gap: Float = 12f
                Spacers.spacer(composer, SizeKt.height(base, gap))
                Dividers.horizontalDivider(PaddingKt.paddingSymmetricDefault(base, horizontal, 0.0f, 2), 0.0f,
                  (composer.consume(ThemeProvider.LocalPalette) as ThemePalette).fills.divider, composer, 6, 2)
                LayoutOutlines.spacerThenEnd(base, gap, composer, false)
              } else {
                composer.startReplaceGroup(-103600483)
                composer.end(false)
              }
            }
            composer.end(false)
            composer.end(false)
          }
          if (bettingBreakdown == null) {
            composer.startReplaceGroup(750640143)
            composer.end(false)
          } else {
            composer.startReplaceGroup(750640144)
            MatchupScreens.ShowSectionHeader(columnScope, "Betting Breakdown", 0.0f, false, composer, (changed and 0xe) or 0x30, 6)
            composer.startReplaceGroup(-114330328)
            // Each betting section renders a bold title, its optional lines, and, except after the
            // last section, a divider between 14-unit gaps.
            bettingBreakdown.forEachIndexed { index, section ->
              val startPadded = PaddingKt.paddingEdges(base, 6f, 0.0f, 0.0f, 0.0f, 14)
              val horizontal: Float = 18f
              val titleModifier = PaddingKt.paddingSymmetricDefault(startPadded, horizontal, 0.0f, 2)
              val title = section.title
              val breakdowns = section.items
              // The title is padded by 6 at the start plus 18 on each side, giving a start inset
              // of 24 and an end inset of 18.
              val titleSize = TextUnits.spDecimal(16.5)
              Texts.text(title, titleModifier, (composer.consume(ThemeProvider.LocalPalette) as ThemePalette).text.primary, titleSize, null,
                FontWeight.bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056)
              val gap: Float = 12f
              Spacers.spacer(composer, SizeKt.height(base, gap))
              // A section with a null item list shows only its title and the following spacer.
              if (breakdowns == null) {
                composer.startReplaceGroup(-819573005)
                composer.end(false)
              } else {
                composer.startReplaceGroup(-819573004)
                // Each line is inset 18 + 18 = 36 at the start and 18 at the end, so lines sit
                // further in than their section title.
                breakdowns.forEachIndexed { lineIndex, breakdown ->
                  val lineModifier = PaddingKt.paddingSymmetricDefault(PaddingKt.paddingEdges(base,
                    horizontal, 0.0f, 0.0f, 0.0f, 14), horizontal, 0.0f, 2)
                  composer.startReplaceGroup(943399135)
                  val builder = AnnotatedStringBuilder()
                  val semiBold = FontWeight.semiBold
                  val paletteLocal = ThemeProvider.LocalPalette
                  val labelColor = (composer.consume(paletteLocal) as ThemePalette).text.primary
                  // Only the label gets this span, with primary color and semibold weight. Text
                  // appended after the pop inherits the color passed to annotatedText.
                  val styleIndex = builder.pushStyle(SpanStyle(labelColor, 0L, semiBold, null, null, null, null, 0L, null, null, null,
                    0L, null, null, 65530))
                  // Popping inside finally keeps the builder's style stack balanced even if append
                  // throws.
                  try {
                    builder.append(breakdown.label)
                  } finally {
                    builder.pop(styleIndex)
                  }
                  // The detail follows after two spaces. Example: label "Spread" and detail "-3.5"
                  // read as "Spread  -3.5", with only "Spread" styled.
                  builder.append("  ".plus(breakdown.detail))
                  val annotated = builder.toAnnotatedString()
                  composer.end(false)
                  val fontSize = TextUnits.sp(15)
                  val lineHeight = TextUnits.sp(21)
                  val color: Long
                  // The unstyled detail uses primary text color in dark palettes and secondary
                  // text color in light ones.
                  if ((composer.consume(paletteLocal) as ThemePalette).isDark) {
                    composer.startReplaceGroup(-1507621825)
                    color = (composer.consume(paletteLocal) as ThemePalette).text.primary
                    composer.end(false)
                  } else {
                    composer.startReplaceGroup(-1507619519)
                    color = (composer.consume(paletteLocal) as ThemePalette).text.secondary
                    composer.end(false)
                  }
                  Texts.annotatedText(annotated, lineModifier, color, fontSize, null, 0L, null, lineHeight, 0, false, 0, 0, null, null, null,
                    composer, 24624, 48, 522216)
                  // A 12-unit spacer goes between lines, but not after the last line of a section.
                  if (lineIndex != breakdowns.lastIndex) {
                    composer.startReplaceGroup(-1507614399)
                    Spacers.spacer(composer, SizeKt.height(base, gap))
                  } else {
                    composer.startReplaceGroup(501037546)
                  }
                  composer.end(false)
                }
                composer.end(false)
              }
              // The divider and its gaps separate sections. The last section ends without them.
              if (index != bettingBreakdown.lastIndex) {
                composer.startReplaceGroup(-818485989)
                val sectionGap: Float = 14f
                Spacers.spacer(composer, SizeKt.height(base, sectionGap))
                Dividers.horizontalDivider(PaddingKt.paddingSymmetricDefault(base, horizontal, 0.0f, 2), 0.0f,
                  (composer.consume(ThemeProvider.LocalPalette) as ThemePalette).fills.divider, composer, 6, 2)
                LayoutOutlines.spacerThenEnd(base, sectionGap, composer, false)
              } else {
                composer.startReplaceGroup(-826177678)
                composer.end(false)
              }
            }
            composer.end(false)
            composer.end(false)
          }
          val whatsNext = recap.whatsNext
          // Both paths open a group that is closed by the shared end(false) below.
          if (whatsNext == null) {
            composer.startReplaceGroup(752695567)
          } else {
            composer.startReplaceGroup(752695568)
            MatchupScreens.ShowSectionHeader(columnScope, "What's Next", 0.0f, false, composer, (changed and 0xe) or 0x30, 6)
            MatchupScreens.ShowParagraph(whatsNext, 6f, null, composer, 48, 4)
          }
          composer.end(false)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // The overlay branch has no skip check and composes on every call. tip may be null, while
        // onDismiss must be a function.
        val tip = `$this` as TipViewState?
        val onDismiss = `$onDismiss` as Function1<*, *>
        p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        // The scrim is black at 20% alpha and fills the whole available size behind the tip.
        val scrim = ColorValues.copyWithAlpha(0.2f, ColorValues.black)
        val rectangle = Shapes.rectangle
        val base = ModifierCompanion.INSTANCE
        val scrimModifier = BackgroundKt.background(base, scrim, rectangle).then(SizeKt.FillWholeMaxSize)
        var handler = composer.rememberedValue()
        val empty = ComposerCompanion.empty
        // The no-op handler is remembered once and never replaced. With Unit as its key, the
        // pointer input is never restarted by recomposition.
        if (handler === empty) {
          handler = NoOpPointerInputHandler.INSTANCE
          composer.updateRememberedValue(handler)
        }
        val pointerHandler = handler as PointerInputEventHandler
        // Swallows touches so the content behind the tip stays inactive.
        val blocking = PointerInputs.pointerInput(scrimModifier, Unit, pointerHandler)
        // A top-start box lets the tip's offset be measured from the overlay's top-left corner.
        val topStart = Alignments.topStart
        val boxPolicy = BoxLayout.measurePolicy(topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, blocking)
        val factory = NodeOps.constructor
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(factory)
        } else {
          composer.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        Updater.set(composer, boxPolicy, setMeasurePolicy)
        val setCompositionLocals = NodeOps.setCompositionLocals
        Updater.set(composer, localMap, setCompositionLocals)
        val setKeyHash = NodeOps.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
          ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        val setModifier = NodeOps.setModifier
        Updater.set(composer, materialized, setModifier)
        // With no tip, only the scrim box is emitted, and it still blocks touches.
        if (tip == null) {
          composer.startReplaceGroup(-1072012400)
          composer.end(false)
        } else {
          composer.startReplaceGroup(-1072012399)
          val offset = tip.offset
          // tip.offset moves the whole arrow-and-bubble column, so both stay aligned with each
          // other.
          val offsetModifier = PaddingKt.offset(base, offset.x, offset.y)
          val top = Arrangements.top
          val start = Alignments.start
          val columnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
          val columnKeyHash = composer.compoundKeyHash.hashCode()
          val columnLocalMap = composer.currentCompositionLocalMap()
          val columnMaterialized = ModifierMaterializer.materialize(composer, offsetModifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Updater.set(composer, columnPolicy, setMeasurePolicy)
          Updater.set(composer, columnLocalMap, setCompositionLocals)
          if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
          }
          Updater.set(composer, columnMaterialized, setModifier)
          val arrowModifier = PaddingKt.paddingSymmetricDefault(base, 12f, 0.0f, 2)
          val arrowAlignment = tip.arrowAlignment
          // The arrow is inset 12 on each side and aligned horizontally by tip.arrowAlignment
          // within the column's width.
          Widgets.tipArrow(arrowModifier.then(HorizontalAlignElement(arrowAlignment)), composer, 0)
          // The bubble width is fixed by tip.width, and its height wraps the message and button.
          val bubbleSize = SizeKt.wrapContentHeight(SizeKt.width(base, tip.width))
          val paletteLocal = ThemeProvider.LocalPalette
          val tooltipColor = (composer.consume(paletteLocal) as ThemePalette).fills.tooltip
          val cornerRadius: Float = 10f
          val bubble = BackgroundKt.background(bubbleSize, tooltipColor, RoundedShapes.rounded(cornerRadius))
          // The dismiss lambda is rebuilt when either the callback or the tip changes, so a tap
          // always dismisses the tip currently shown.
          val keysChanged = composer.changed(onDismiss) or composer.changed(tip)
          var onBubbleClick = composer.rememberedValue()
          if (keysChanged || onBubbleClick === empty) {
            onBubbleClick = TipLambdas(2, onDismiss, tip)
            composer.updateRememberedValue(onBubbleClick)
          }
          // The click handler is on the whole rounded bubble, so tapping the message or the button
          // has the same effect.
          val clickableBubble = BackgroundKt.clickable(bubble, null, onBubbleClick as Function0<*>, 15)
          val bubblePolicy = BoxLayout.measurePolicy(topStart, false)
          val bubbleKeyHash = composer.compoundKeyHash.hashCode()
          val bubbleLocalMap = composer.currentCompositionLocalMap()
          val bubbleMaterialized = ModifierMaterializer.materialize(composer, clickableBubble)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Updater.set(composer, bubblePolicy, setMeasurePolicy)
          Updater.set(composer, bubbleLocalMap, setCompositionLocals)
          if (composer.inserting || composer.rememberedValue() != bubbleKeyHash) {
            ComposeOutlines.updateCompositeKeyHash(bubbleKeyHash, composer, bubbleKeyHash, setKeyHash)
          }
          Updater.set(composer, bubbleMaterialized, setModifier)
          // The cornerRadius of 10 is reused as vertical padding, with 14 units horizontally.
          val textPadding = PaddingKt.paddingSymmetric(base, 14f, cornerRadius)
          val textColumnPolicy = ColumnLayout.measurePolicy(top, start, composer, 0)
          val textKeyHash = composer.compoundKeyHash.hashCode()
          val textLocalMap = composer.currentCompositionLocalMap()
          val textMaterialized = ModifierMaterializer.materialize(composer, textPadding)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          Updater.set(composer, textColumnPolicy, setMeasurePolicy)
          Updater.set(composer, textLocalMap, setCompositionLocals)
          if (composer.inserting || composer.rememberedValue() != textKeyHash) {
            ComposeOutlines.updateCompositeKeyHash(textKeyHash, composer, textKeyHash, setKeyHash)
          }
          Updater.set(composer, textMaterialized, setModifier)
          // The message wraps its own width and is aligned to the start inside the padded column.
          val messageModifier = SizeKt.wrapContentWidth(HorizontalAlignElement(start), null, 3)
          val message = StringResources.stringResource(tip.messageRes, composer)
          val messageSize = TextUnits.sp(16)
          Texts.text(message, messageModifier, (composer.consume(paletteLocal) as ThemePalette).text.inverse, messageSize, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120)
          val buttonPadding = PaddingKt.paddingEdges(base, 0.0f, 3f, 0.0f, 0.0f, 13)
          val end = Alignments.end
          // The button text is aligned to the end, padded 3 above the message, and clipped to a
          // circle.
          val buttonModifier = ClipModifiers.clip(buttonPadding.then(HorizontalAlignElement(end)), RoundedShapes.circle())
          val gotIt = StringResources.stringResource(R.string.tip_got_it, composer)
          val buttonSize = TextUnits.sp(16)
          val buttonColor = (composer.consume(paletteLocal) as ThemePalette).text.inverse
          val centered = TextAlign(3)
          Texts.text(gotIt, buttonModifier, buttonColor, buttonSize, null, null, null, 0L, TextDecoration.underline, centered, 0L, 0, false, 0, 0, null, composer,
            805330944, 0, 260584)
          // These ends close, in order, the text column, the bubble box, the offset column and the
          // tip's replace group. The last uses false because it is a group rather than a node.
          composer.end(true)
          composer.end(true)
          composer.end(true)
          composer.end(false)
        }
        // This closes the scrim box and runs on both the null and the non-null tip paths.
        composer.end(true)
      }
    }
    // Every branch returns Unit. The composed output is the result, not the return value.
    return Unit
  }
}
