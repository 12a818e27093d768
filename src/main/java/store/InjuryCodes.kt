package store

import com.selterex.domain.model.player.InjuryPractice
import com.selterex.domain.model.player.InjuryStatus
import injury.practiceLabelRes
import injury.statusLabelRes

/** An injury status as the injuries tab shows it: its label's string resource. */
fun toStatusCode(status: InjuryStatus): Int = status.statusLabelRes()

/** A practice participation as the injuries tab shows it: its label's string resource. */
fun toPracticeCode(practice: InjuryPractice): Int = practice.practiceLabelRes()
