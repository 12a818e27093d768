/*
 * Renders leaderboard rows in Compose: small label rows for TeamEntry and PlayerEntry items,
 * larger tappable cards for PlayerDetail and TeamDetail items, a section header and a
 * right-aligned "view more" link. rowItem and teamOrPlayerItem pick the composable by the item's
 * subtype. Rank and value columns have fixed widths given in sp and converted to dp through
 * LocalDensity, so label rows and cards line up and both columns widen with the font scale. All
 * colors come from ThemeProvider.current, and tap handling goes back to the caller through the
 * lambdas passed in.
 */
package app.roster

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import images.LogoImage
import modifiers.noRippleClickable
import players.PlayerReference
import app.ui.components.RemoteImage
import app.leaders.BigHeader
import app.leaders.Footer
import app.leaders.Keyed
import app.leaders.KeyedTeam
import app.leaders.PlayerDetail
import app.leaders.PlayerEntry
import app.leaders.TeamDetail
import app.leaders.TeamEntry
import app.theme.ThemeProvider

// Width of the rank column, given in sp so it grows with the font scale
val rankWidth = 42.sp
// Width of the value column, given in sp so it grows with the font scale
val valueWidth = 74.sp
/**
 * Gap after the image column; playerRow adds 42.dp plus this gap so its names start where
 * playerCard's names start.
 */
val rowGap = 10.dp
/**
 * Width of the box around the team logo that player cards show in comparison mode.
 */
val logoBoxSize = 32.dp

@Composable
fun resourceIcon(iconRes: Int?, size: Dp, contentDescription: String) {
  // The 42.dp box is kept even when iconRes is null, so the name column stays aligned whether or
  // not a logo exists.
  Box(
    modifier = Modifier.width(42.dp),
    contentAlignment = Alignment.Center
  ) {
    if (iconRes != null) {
      LogoImage(
        painterResource(iconRes),
        contentDescription,
        Modifier
          .align(Alignment.Center)
          .size(size),
        null,
        null,
        0f
      )
    }
  }
}

@Composable
fun playerRow(row: PlayerEntry, onClick: Boolean) {
  // Converts the sp column widths to dp, including the font scale: at font scale 1.3, rankWidth
  // 42.sp becomes 54.6.dp.
  val density = LocalDensity.current
  centeredContainer {
    labelText(Modifier.width(with(density) { rankWidth.toDp() }), row.rankLabel)
    // The spacer matches playerCard's 42.dp image box plus rowGap, so these labels sit over the
    // card names below them.
    if (onClick) {
      Spacer(Modifier.width(42.dp + rowGap))
    }
    labelText(Modifier.weight(1f), row.nameLabel)
    labelText(Modifier.width(with(density) { valueWidth.toDp() }), row.valueLabel, TextAlign.End)
  }
}

@Composable
fun playerCard(
  row: PlayerDetail,
  comparisonMode: Boolean,
  onClick: Boolean,
  onPlayerTap: (PlayerReference) -> Unit,
  onTeamTap: (Int) -> Unit
) {
  val palette = ThemeProvider.current
  val player = row.player
  val teamId = row.teamId
  // The row opens the player when there is one, otherwise the player's team
  val clickModifier = if (player != null) {
    Modifier.clickable { onPlayerTap(player) }
  } else if (teamId != null) {
    Modifier.clickable { onTeamTap(teamId) }
  } else {
    null
  }

  // The click modifier comes before padding, so the padded area is part of the tap target; a null
  // clickModifier leaves the row untappable.
  Row(
    modifier = Modifier
      .background(palette.background.row)
      .then(clickModifier ?: Modifier)
      .padding(12.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // One size is shared by rank, name and value, so all three match: 17.5.sp on large cards and
    // 13.5.sp otherwise.
    val fontSize = if (row.isLarge) 17.5.sp else 13.5.sp
    rankText(row.rank, fontSize)

    if (onClick) {
      Box(
        modifier = Modifier.width(42.dp),
        contentAlignment = Alignment.Center
      ) {
        // The box keeps its width even without an image URL, so names stay aligned across cards.
        val imageSize = with(LocalDensity.current) { (if (row.isLarge) 42.sp else 24.sp).toDp() }
        val imageUrl = row.imageUrl
        if (imageUrl != null) {
          RemoteImage(imageUrl, Modifier.size(imageSize))
        }
      }
      Spacer(Modifier.width(rowGap))
    }

    Text(
      text = buildAnnotatedString {
        append(row.name)
        val detail = row.detail
        // The secondary span is opened only when there is something to add: a non-blank detail or,
        // outside comparison mode, the team name.
        if ((detail != null && !detail.isBlank()) || !comparisonMode) {
          withStyle(
            style = SpanStyle(
              color = palette.text.secondary,
              fontSize = if (row.isLarge) 13.sp else 12.sp,
              fontWeight = FontWeight.Normal,
            )
          ) {
            if (detail != null && !detail.isBlank()) {
              // Large cards put the detail on its own line and small cards put it after a space.
              // This is why maxLines is 3 versus 2: a large card's name, detail and team take
              // three lines, and a small card's "name detail" and team take two.
              if (row.isLarge) {
                append("\n" + detail)
              } else {
                append(" " + detail)
              }
            }
            // Without the team logo column the team is named in the text
            if (!comparisonMode) {
              append("\n" + row.teamName)
            }
          }
        }
      },
      modifier = Modifier.weight(1f),
      color = palette.text.primary,
      fontSize = fontSize,
      fontWeight = FontWeight.Bold,
      overflow = TextOverflow.Ellipsis,
      maxLines = if (row.isLarge) 3 else 2
    )

    val teamLogo = row.teamLogo
    // The logo has its own ripple-free tap that opens the team, even when the row itself opens the
    // player.
    if (comparisonMode && teamLogo != null) {
      Box(
        modifier = Modifier.width(logoBoxSize),
        contentAlignment = Alignment.Center
      ) {
        LogoImage(
          painterResource(teamLogo),
          row.logoDescription,
          Modifier
            .align(Alignment.Center)
            .size(if (row.isLarge) 24.dp else 16.dp)
            .then(
              if (teamId != null) {
                Modifier.noRippleClickable { row.teamId?.let { onTeamTap(it) } }
              } else {
                Modifier
              }
            ),
          null,
          null,
          0f
        )
      }
    }

    valueText(row.value, fontSize)
  }
}

/**
 * Uses the same rankWidth as the label rows, so ranks in cards line up with the rank labels.
 */
@Composable
fun rankText(text: String, fontSize: androidx.compose.ui.unit.TextUnit) {
  val width = with(LocalDensity.current) { rankWidth.toDp() }
  Text(
    text = text,
    modifier = Modifier.width(width),
    color = ThemeProvider.current.text.primary,
    fontSize = fontSize,
    fontWeight = FontWeight.Bold
  )
}

/**
 * The title is drawn in bold 16.5.sp with a non-blank subtitle on the next line in smaller
 * secondary text. The 36.dp top padding separates sections, and there is no bottom padding.
 */
@Composable
fun bigHeader(item: BigHeader) {
  val palette = ThemeProvider.current
  val subtitle = item.subtitle
  Text(
    text = buildAnnotatedString {
      append(item.title)
      if (subtitle != null && !subtitle.isBlank()) {
        withStyle(
          style = SpanStyle(
            color = palette.text.secondary,
            fontSize = 11.5.sp,
            fontWeight = FontWeight.Normal,
          )
        ) {
          append("\n" + subtitle)
        }
      }
    },
    modifier = Modifier
      .fillMaxWidth(1f)
      .wrapContentHeight()
      .background(palette.background.header)
      .padding(start = 12.dp, top = 36.dp, end = 12.dp),
    color = palette.text.primary,
    fontSize = 16.5.sp,
    fontWeight = FontWeight.Bold
  )
}

/**
 * The whole full-width line is tappable while its text is right-aligned. The handler receives the
 * footer and its text.
 */
@Composable
fun viewMoreLink(footer: Footer, onViewMoreTap: (Footer, String) -> Unit) {
  val palette = ThemeProvider.current
  Text(
    text = footer.text,
    modifier = Modifier
      .fillMaxWidth(1f)
      .wrapContentHeight()
      .background(palette.background.header)
      .noRippleClickable { onViewMoreTap(footer, footer.text) }
      .padding(top = 6.dp, end = 12.dp),
    color = palette.text.link,
    fontSize = 13.5.sp,
    fontWeight = FontWeight.Normal,
    textAlign = TextAlign.End
  )
}

/**
 * highlighted reaches playerRow as its onClick flag, which only adds the image-column spacer; team
 * rows ignore it, and any other Keyed subtype draws nothing.
 */
@Composable
fun rowItem(row: Keyed, highlighted: Boolean) {
  when (row) {
    is TeamEntry -> teamItem(row)
    is PlayerEntry -> playerRow(row, highlighted)
  }
}

@Composable
fun centeredContainer(content: @Composable RowScope.() -> Unit) {
  Row(
    modifier = Modifier
      .fillMaxWidth(1f)
      .wrapContentHeight()
      .background(ThemeProvider.current.background.header)
      .padding(horizontal = 12.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    content()
  }
}

@Composable
fun labelText(modifier: Modifier, text: String, textAlign: TextAlign = TextAlign.Start) {
  Text(
    text = text,
    modifier = modifier,
    color = ThemeProvider.current.text.primary,
    fontSize = 10.5.sp,
    textAlign = textAlign
  )
}

@Composable
fun teamOrPlayerItem(
  item: KeyedTeam,
  canToggle: Boolean,
  canSelect: Boolean,
  onTeamTap: (Int) -> Unit,
  onPlayerTap: (PlayerReference) -> Unit
) {
  // canToggle becomes the player card's comparisonMode and canSelect its onClick flag; team cards
  // use canToggle only.
  when (item) {
    is TeamDetail -> teamCard(
      item = item,
      canToggle = canToggle,
      onTeamTap = onTeamTap,
    )

    is PlayerDetail -> playerCard(
      row = item,
      comparisonMode = canToggle,
      onClick = canSelect,
      onPlayerTap = onPlayerTap,
      onTeamTap = onTeamTap
    )
  }
}

@Composable
fun valueText(text: String, fontSize: androidx.compose.ui.unit.TextUnit) {
  val width = with(LocalDensity.current) { valueWidth.toDp() }
  Text(
    text = text,
    modifier = Modifier.width(width),
    color = ThemeProvider.current.text.primary,
    fontSize = fontSize,
    fontWeight = FontWeight.Bold,
    textAlign = TextAlign.End
  )
}

@Composable
fun teamItem(item: TeamEntry) {
  val density = LocalDensity.current
  centeredContainer {
    labelText(Modifier.width(with(density) { rankWidth.toDp() }), item.rankLabel)
    labelText(Modifier.weight(1f), item.nameLabel)
    labelText(Modifier.width(with(density) { valueWidth.toDp() }), item.valueLabel, TextAlign.End)
  }
}

@Composable
fun teamCard(item: TeamDetail, canToggle: Boolean, onTeamTap: (Int) -> Unit) {
  val palette = ThemeProvider.current
  val teamId = item.teamId
  // Team cards are tappable only when they carry a team id.
  val clickModifier = if (teamId != null) {
    Modifier.clickable { onTeamTap(teamId) }
  } else {
    null
  }

  Row(
    modifier = Modifier
      .background(palette.background.row)
      .then(clickModifier ?: Modifier)
      .padding(12.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    val fontSize = if (item.isLarge) 17.5.sp else 13.5.sp
    val logoSize = if (item.isLarge) 42.dp else 18.dp
    rankText(item.rank, fontSize)

    // The logo column appears only when canToggle is set; resourceIcon keeps 42.dp even if
    // item.logo is null.
    if (canToggle) {
      resourceIcon(item.logo, logoSize, item.logoDescription)
      Spacer(Modifier.width(rowGap))
    }

    // Names are ellipsized, to one line on small cards and two on large ones.
    Text(
      text = buildAnnotatedString {
        append(item.name)
      },
      modifier = Modifier.weight(1f),
      color = palette.text.primary,
      fontSize = fontSize,
      fontWeight = FontWeight.Bold,
      overflow = TextOverflow.Ellipsis,
      maxLines = if (item.isLarge) 2 else 1
    )

    valueText(item.value, fontSize)
  }
}
