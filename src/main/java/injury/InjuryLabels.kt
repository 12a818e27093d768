/*
 * Maps the injury status and practice enums to the string resource ids of their labels.
 */
package injury

import androidx.annotation.StringRes
import com.scores.schedule.stats.football.nfl.R
import com.selterex.domain.model.player.InjuryPractice
import com.selterex.domain.model.player.InjuryStatus

/** The label of an injury status ("Out", "Doubtful", "Questionable"). */
@StringRes
fun InjuryStatus.statusLabelRes(): Int = when (this) {
    // This when has no else branch, so a new status value fails to compile here until it gets a
    // label.
    InjuryStatus.Out -> R.string.injury_status_out
    InjuryStatus.Doubtful -> R.string.injury_status_doubtful
    InjuryStatus.Questionable -> R.string.injury_status_questionable
}

/** The label of a practice participation code (DNP, LP, FP). */
@StringRes
fun InjuryPractice.practiceLabelRes(): Int = when (this) {
    // The practice mapping is exhaustive the same way: a new code needs its own string resource.
    InjuryPractice.None -> R.string.injury_practice_none
    InjuryPractice.Limited -> R.string.injury_practice_limited
    InjuryPractice.Full -> R.string.injury_practice_full
}
