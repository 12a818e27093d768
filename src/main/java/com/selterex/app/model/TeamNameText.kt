package com.selterex.app.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import app.scoreboard.model.TeamName

/** The team list's name text: the game rows' team name (app.scoreboard.model), its second line at [minFontSize]. */
@Composable
fun TeamNameText(teamName: TeamName, modifier: Modifier, minFontSize: TextUnit, fontSize: TextUnit, lineHeight: TextUnit) =
    app.scoreboard.model.TeamNameText(teamName, modifier, fontSize = fontSize, secondaryFontSize = minFontSize, lineHeight = lineHeight)
