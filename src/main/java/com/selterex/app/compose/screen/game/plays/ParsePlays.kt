/*
 * Builds the play-by-play list for a game and stores it in the view model's state. The league
 * picks the layout: football drives with their plays, baseball innings with a live at-bat block on
 * top, hockey plays under period headers, and for every other league a list with period headers
 * that drops consecutive duplicate plays. Each branch reads its source newest-first. Items get ids
 * from their position in the oldest-first source, or from their period, so an item keeps its id
 * when newer entries are appended. After building, the new list replaces the old one unless it is
 * empty, and an empty-state label is picked only when nothing is left to show.
 */
package com.selterex.app.compose.screen.game.plays

import com.scores.schedule.stats.football.nfl.R
import com.selterex.app.compose.theme.AppColors
import com.selterex.app.model.displayName
import com.selterex.app.model.logoUrl
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.plays.baseball.PitchResult
import com.selterex.domain.model.game.plays.isPenalty
import com.selterex.domain.model.game.plays.isScore
import com.selterex.domain.model.league.League
import com.selterex.domain.model.player.firstInitialLast
import com.selterex.domain.model.player.lastFirst
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Replaces state.value as a whole on every call, so items from an earlier call survive only
 * through the empty-list fallback near the end.
 */
internal fun BradeVanViewModel.parsePlays(game: Game) {
    val newItems = when {
        // When the game has no drives, this branch yields an empty list, and the previously shown
        // items are kept further down.
        League.isFootball(game.leagueId) -> run {
            val drives = game.plays?.drives
            if (drives == null) {
                // The labelled return leaves only the run lambda, handing an empty list to the
                // toImmutableList call at the end of the when.
                return@run persistentListOf()
            }

            // Whether the previously visited (more recent) drive had any plays
            var previousHasPlays = false
            // The element type is given explicitly because the inner buildList for each drive
            // mixes drive headers and play items.
            buildList<BradeVanListItem> {
                // The newest drive comes first; index counts positions in this reversed walk, not
                // in the original list.
                drives.reversed().forEachIndexed { index, drive ->
                    val isCurrentDrive = !previousHasPlays && !drive.plays.isNullOrEmpty()
                    // Updated only after isCurrentDrive is computed, so the flag compares each
                    // drive with the one visited just before it. For drives [A with plays, B with
                    // plays, C empty], the walk is C, B, A: C is empty, B is current because C had
                    // no plays, and A is not current because B had plays.
                    previousHasPlays = !drive.plays.isNullOrEmpty()

                    // Maps the reversed position back to the original one. With 5 drives, walk
                    // index 0 gives reverseIndex 4, so an existing drive's id stays the same when
                    // a new drive is appended.
                    val reverseIndex = drives.lastIndex - index
                    val plays = drive.plays

                    // Drives without plays add nothing, not even a header.
                    val driveList: List<BradeVanListItem> = if (plays.isNullOrEmpty()) {
                        emptyList()
                    } else {
                        // A missing team leaves shortName empty and makes longName just " Drive".
                        val team = teamProvider.getTeam(drive.possessionTeamId)
                        buildList {
                            val id = "drive-$reverseIndex"
                            val shortName = team?.shortName.orEmpty()
                            val homeName = teamProvider.getTeam(game.homeId)?.shortName.orEmpty()
                            val awayName = teamProvider.getTeam(game.awayId)?.shortName.orEmpty()
                            val nameColor = teamCacheProvider.teamColor(team)
                            val longName = team?.displayName.orEmpty() + " Drive"
                            // Builds the drive summary line. For example, 1 play, 1 yard and time
                            // "2:15" give "1 play, 1 yard in 2:15". 8 plays, yardsGained -3 and
                            // time "0:00" give "8 plays, -3 yards". A drive with zero plays gets
                            // an empty title.
                            val title = if (drive.numPlays > 0) {
                                buildString {
                                    append(drive.numPlays)
                                    append(" play")
                                    if (drive.numPlays > 1) {
                                        append("s")
                                    }
                                    // The yards part is skipped when yardsGained is null. Only a
                                    // value of exactly 1 drops the plural "s".
                                    drive.yardsGained?.toInt()?.let { yardsGained ->
                                        append(", ")
                                        append(yardsGained)
                                        append(" yard")
                                        if (yardsGained != 1) {
                                            append("s")
                                        }
                                    }
                                    val time = drive.time.orEmpty()
                                    // A blank or "0:00" time is left out, so no " in " suffix
                                    // appears.
                                    if (time.isNotBlank() && "0:00" != drive.time) {
                                        append(" in ")
                                        append(drive.time)
                                    }
                                }
                            } else {
                                ""
                            }
                            // The field is only drawn once the drive is settled
                            val showsResult = game.isCompleteOrCancelled ||
                                game.footballLiveStatus?.isHalftime == true ||
                                !isCurrentDrive ||
                                drive.resultIsPunt
                            // The field picture needs three things: the drive is settled, a
                            // non-blank result, and fieldInfo. If any is missing, the header gets
                            // a null image.
                            val image = if (showsResult && !drive.result.isNullOrBlank() && drive.fieldInfo != null) {
                                drive.fieldInfo?.let { fieldInfo ->
                                    footballFieldState(game, fieldInfo, false, teamProvider, teamCacheProvider)
                                }
                            } else {
                                null
                            }
                            // The header is added before the drive's plays, so each drive reads as
                            // its header followed by its plays.
                            add(
                                FootballDriveItem(
                                    id,
                                    shortName,
                                    longName,
                                    nameColor,
                                    homeName,
                                    awayName,
                                    drive.homeScore,
                                    drive.awayScore,
                                    title,
                                    drive.result,
                                    image
                                )
                            )
                            // Unlike baseball, the plays inside a drive are not reversed. Their id
                            // suffix counts down from plays.lastIndex, so 3 plays get suffixes 2,
                            // 1 and 0.
                            plays.forEachIndexed { playIndex, play ->
                                val quarter = play.quarter
                                val leagueId: Int? = game.leagueId
                                // Builds the period label. If regularPeriods returns 4, quarter 5
                                // becomes "OT" and quarter 6 becomes "OT2", or "SO" for a hockey
                                // league outside the postseason. Baseball, or any quarter within
                                // the regular count, gets ordinalLabel. A null quarter or leagueId
                                // gives an empty label.
                                val subtitle = if (quarter != null && leagueId != null) {
                                    val regularPeriods = League.regularPeriods(leagueId)
                                    if (quarter > regularPeriods && !League.isBaseball(leagueId)) {
                                        when {
                                            quarter == regularPeriods + 1 -> "OT"
                                            League.isHockey(leagueId) && !game.isPostSeason -> "SO"
                                            else -> "OT${quarter - regularPeriods}"
                                        }
                                    } else {
                                        ordinalLabel(quarter)
                                    }
                                } else {
                                    ""
                                }
                                // A null scoringPlay or isEvent is treated as false.
                                add(
                                    FootballPlayItem(
                                        "play-$reverseIndex-${plays.lastIndex - playIndex}",
                                        play.description.orEmpty(),
                                        play.summary.orEmpty(),
                                        subtitle,
                                        play.time,
                                        downAndDistance(play.down, play.yardsToGo),
                                        play.yardLine,
                                        play.scoringPlay ?: false,
                                        play.isEvent ?: false,
                                    )
                                )
                            }
                        }
                    }
                    addAll(driveList)
                }
            }
        }

        // The list is mutable because the at-bat pitches and plate info are later inserted at its
        // front.
        League.isBaseball(game.leagueId) -> run {
            val innings = game.plays?.innings
            val items: MutableList<BradeVanListItem> = if (innings != null) {
                buildList<BradeVanListItem> {
                    innings.reversed().forEachIndexed { index, inning ->
                        val inningIndex = innings.lastIndex - index
                        // Here the plays inside an inning are reversed as well, so the newest play
                        // of each inning comes first.
                        val plays = inning.plays?.reversed()

                        // Innings without plays produce no header.
                        val inningList: List<BradeVanListItem> = if (plays.isNullOrEmpty()) {
                            emptyList()
                        } else {
                            // The home and away teams are looked up again for each inning that has
                            // plays. A missing team gives an empty abbreviation.
                            val homeTeam = teamProvider.getTeam(game.homeId)
                            val awayTeam = teamProvider.getTeam(game.awayId)
                            val homeShortName = homeTeam?.abbreviation().orEmpty()
                            val awayShortName = awayTeam?.abbreviation().orEmpty()

                            val inningTeam = teamProvider.getTeam(inning.teamId)
                            buildList {
                                // The header title is "Top" or "Bottom" plus the inning's ordinal.
                                // The logo URL is resolved with the auth config and current theme,
                                // and is empty when the batting team is unknown.
                                add(
                                    BaseballHeaderItem(
                                        "inning-$inningIndex",
                                        if (inning.bottom) {
                                            "Bottom " + ordinalLabel(inning.number)
                                        } else {
                                            "Top " + ordinalLabel(inning.number)
                                        },
                                        inningTeam?.logoUrl(
                                            appConfigProvider.getAuthConfig(),
                                            settingsProvider.getTheme()
                                        )?.resolve(false).orEmpty(),
                                        teamCacheProvider.teamColor(inningTeam),
                                        inningTeam?.displayName.orEmpty(),
                                        inning.homeScore,
                                        inning.awayScore,
                                        homeShortName,
                                        awayShortName
                                    )
                                )
                                // Outs are passed only when outOnPlay is exactly 1, and scores
                                // only on scoring plays. Because plays were reversed, lastIndex -
                                // playIndex recovers each play's original index for its id.
                                plays.forEachIndexed { playIndex, play ->
                                    add(
                                        BaseballPlayItem(
                                            if (play.outOnPlay == 1) play.outs else null,
                                            if (play.isScore) play.homeScore else null,
                                            if (play.isScore) play.awayScore else null,
                                            "play-$inningIndex-${plays.lastIndex - playIndex}",
                                            play.description,
                                            play.event,
                                            homeShortName,
                                            awayShortName,
                                            play.isScore,
                                            inning.teamId == game.homeId
                                        )
                                    )
                                }
                            }
                        }
                        addAll(inningList)
                    }
                }.toMutableList()
            } else {
                // Without innings, the list still starts empty and mutable so at-bat items can be
                // added below.
                ArrayList()
            }

            // Without a plays status, the list holds only inning items.
            game.plays?.baseballPlaysStatus?.let { playStatus ->
                val pitches = playStatus.pitches
                if (!pitches.isNullOrEmpty()) {
                    // Pitches are reversed so the newest is first. The block is later inserted at
                    // index 0, so all pitches sit above the innings in newest-first order.
                    val pitchItems = pitches.reversed().mapIndexed { index, pitch ->
                        val batterKey = playStatus.batter?.jersey
                            ?: playStatus.batter?.lastFirst
                            ?: pitch.displayText()
                        BaseballPitchItem(
                            "pitch-$batterKey-${pitches.lastIndex - index}",
                            pitch.header ?: "Pitch",
                            pitch.displayText(),
                            if (pitch.strikes != null && pitch.balls != null) {
                                "${pitch.balls}-${pitch.strikes}"
                            } else {
                                ""
                            },
                            when (pitch.result) {
                                // Balls get AppColors.Texas, strikes and fouls get AppColors.Red,
                                // and any other result gets AppColors.White45 with an empty label.
                                PitchResult.BALL -> AppColors.Texas
                                PitchResult.STRIKE, PitchResult.FOUL -> AppColors.Red
                                else -> AppColors.White45
                            },
                            when (pitch.result) {
                                PitchResult.BALL -> "ball"
                                PitchResult.STRIKE -> "strike"
                                PitchResult.FOUL -> "foul"
                                else -> ""
                            }
                        )
                    }
                    items.addAll(0, pitchItems)
                }

                // Inserted at index 0 after the pitches, so the final order is plate info, then
                // pitches, then innings. It is added even when there are no pitches. A missing
                // pitcher, batter or on-deck player becomes null.
                items.add(
                    0,
                    PlateInfoState(
                        playStatus.pitcher?.let { pitcher ->
                            PitcherInfo(
                                pitcher.firstInitialLast,
                                pitcher.jersey,
                                pitcher.stats?.era,
                                pitcher.stats?.inningsPitched,
                                pitcher.handLong
                            )
                        },
                        playStatus.batter?.let(BatterStats::of),
                        playStatus.onDeck?.let(BatterStats::of)
                    )
                )
            }

            // This list is empty only when no inning has plays and there is no plays status.
            items
        }

        League.isHockey(game.leagueId) -> run {
            // Hockey uses the flat plays list, newest first.
            val playsDescription = game.plays?.plays?.reversed()
            if (playsDescription.isNullOrEmpty()) {
                return@run persistentListOf()
            }

            val homeTeam = teamProvider.getTeam(game.homeId)
            val awayTeam = teamProvider.getTeam(game.awayId)
            val homeShortName = homeTeam?.shortName.orEmpty()
            val awayShortName = awayTeam?.shortName.orEmpty()
            val awayColor = teamCacheProvider.teamColor(awayTeam)
            val homeColor = teamCacheProvider.teamColor(homeTeam)

            buildList<BradeVanListItem> {
                // Starts at 0, so the first play with a non-null period gets a header. A play with
                // a null period counts as period 0, and gets no header if it comes first.
                var sectionIndex = 0
                playsDescription.forEachIndexed { index, play ->
                    val period = play.period ?: 0
                    // A header is added whenever the period differs from the play before it.
                    // Periods 3, 3, 2 give a period-3 header, two plays, then a period-2 header.
                    if (period != sectionIndex) {
                        add(
                            HockeyHeaderItem(
                                "period-$period",
                                play.period.periodLabel(game.leagueId, game.isPostSeason)
                            )
                        )
                        sectionIndex = period
                    }
                    add(
                        HockeyPlayItem(
                            "play-${playsDescription.lastIndex - index}",
                            play.event,
                            play.clockLabel(game.leagueId).orEmpty(),
                            play.description.orEmpty(),
                            when (play.teamId) {
                                game.homeId -> homeShortName
                                game.awayId -> awayShortName
                                else -> ""
                            },
                            awayShortName,
                            homeShortName,
                            when (play.teamId) {
                                game.homeId -> homeColor
                                game.awayId -> awayColor
                                else -> null
                            },
                            when (play.teamId) {
                                game.homeId -> homeTeam?.displayName.orEmpty()
                                game.awayId -> awayTeam?.displayName.orEmpty()
                                else -> ""
                            },
                            play.isScore,
                            play.isPenalty,
                            if (play.isScore) play.homeScore else null,
                            if (play.isScore) play.awayScore else null,
                            play.teamId == game.homeId
                        )
                    )
                }
            }
        }

        else -> run {
            val playsDescription = game.plays?.plays?.reversed()
            if (playsDescription.isNullOrEmpty()) {
                return@run persistentListOf()
            }

            val homeTeam = teamProvider.getTeam(game.homeId)
            val awayTeam = teamProvider.getTeam(game.awayId)
            // Headers and play items in this branch use scoreboardName rather than shortName.
            val homeShortName = homeTeam?.scoreboardName().orEmpty()
            val awayShortName = awayTeam?.scoreboardName().orEmpty()
            val awayColor = teamCacheProvider.teamColor(awayTeam)
            val homeColor = teamCacheProvider.teamColor(homeTeam)

            buildList<BradeVanListItem> {
                var sectionIndex = 0
                // Starts empty, so the first play is never treated as a duplicate.
                var previousId = ""
                playsDescription.forEachIndexed { playIndex, play ->
                    val period = play.period ?: 0
                    if (period != sectionIndex) {
                        add(
                            BasketballHeaderItem(
                                "period-$period",
                                play.period.periodLabel(game.leagueId, game.isPostSeason),
                                homeShortName,
                                awayShortName,
                                homeColor,
                                awayColor,
                                homeTeam?.displayName.orEmpty() + " Score",
                                awayTeam?.displayName.orEmpty() + " Score"
                            )
                        )
                        sectionIndex = period
                    }

                    // Consecutive duplicate plays are skipped
                    val eventId = "${play.clockLabel(game.leagueId)}${play.description}"
                    // Only a play identical to the one just before it is dropped. The period
                    // header check above still runs for it.
                    if (previousId != eventId) {
                        previousId = eventId

                        var headline = play.description ?: ""
                        // College scoring plays get a second line with the score away first, such
                        // as "Layup\n45 - 50".
                        if (League.isCollege(game.leagueId) && play.isScore) {
                            headline = "$headline\n${play.awayScore} - ${play.homeScore}"
                        }

                        add(
                            BasketballPlayItem(
                                when (play.teamId) {
                                    game.homeId -> homeColor
                                    game.awayId -> awayColor
                                    else -> null
                                },
                                if (play.isScore) play.homeScore else null,
                                if (play.isScore) play.awayScore else null,
                                "play-${playsDescription.lastIndex - playIndex}",
                                play.clockLabel(game.leagueId).orEmpty(),
                                headline,
                                when (play.teamId) {
                                    game.homeId -> homeShortName.take(4)
                                    game.awayId -> awayShortName
                                    else -> ""
                                },
                                when (play.teamId) {
                                    game.homeId -> homeTeam?.displayName.orEmpty()
                                    game.awayId -> awayTeam?.displayName.orEmpty()
                                    else -> ""
                                },
                                play.isScore,
                                play.teamId == game.homeId
                            )
                        )
                    }
                }
            }
        }
    }.toImmutableList()

    // True only when the new list has more StickyHeaderPlayItem entries than the shown one, for
    // example 4 against 3. A rebuild with the same number does not count as an update.
    val wasUpdated = state.value.items.count {
        it is StickyHeaderPlayItem
    } < newItems.count {
        it is StickyHeaderPlayItem
    }

    // An empty new list keeps the currently shown items.
    val finalItems = newItems.takeIf { it.isNotEmpty() } ?: state.value.items

    state.value = BradeVanListState(
        emptyStateLabel = finalItems.takeIf { it.isEmpty() }?.let {
            when {
                gameProvider.info.value.live?.hasLimitedCoverage == true -> R.string.game_plays_not_available
                gameProvider.info.value.hasStarted -> R.string.empty_string
                else -> R.string.game_empty_plays
            }
        },
        items = finalItems,
        shouldAnimate = animateNewPlays && wasUpdated
    )
}
