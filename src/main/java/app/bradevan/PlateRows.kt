package app.bradevan

import app.baseball2.batterRow
import app.baseball2.pitcherRow
import com.selterex.domain.model.app.App
import com.selterex.domain.model.game.plays.baseball.Pitch
import com.selterex.domain.model.player.baseball.Batter
import com.selterex.domain.model.player.baseball.Pitcher
import com.selterex.domain.model.team.Team

/** The plate row's pitcher (as the play details sheet shows him: game stats, a link where the app has player pages). */
fun pitcherInfo(pitcher: Pitcher, team: Team?, app: App): Pitcher2 = pitcherRow(pitcher, team, app)

/** The plate row's batter or the one on deck (game stats, then hits-at bats). */
fun batterInfo(batter: Batter, team: Team?, app: App): Batter2 = batterRow(batter, team, app)

/** A pitch's name in its key when the at-bat's batter is unknown: its header, else its description. */
fun pitchLabel(pitch: Pitch): String = pitch.header ?: pitch.description ?: ""
