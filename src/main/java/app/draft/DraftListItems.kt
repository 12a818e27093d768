/*
 * Models the draft screen: a flat list of Round headers and Pick entries, the Player behind a
 * pick, the Clock, and a screen state that is either a message or Content. toRounds folds the flat
 * list into rounds that carry their own picks.
 */
package app.draft

/**
 * An entry of the draft list as the view model builds it: a round's header or a pick.
 */
sealed interface DraftListItem

/**
 * A round's header; starts is the round's start time, null once the round has begun. Its picks
 * are gathered under it for the screen (see toRounds).
 */
data class Round(val number: Int, val starts: String?, val picks: List<Pick> = emptyList()) : DraftListItem

/**
 * One pick; player is null until the pick is made.
 */
data class Pick(
    val teamId: Int,
    val teamName: String,
    val teamLogoResource: Int?,
    val fromTeamName: String?,
    val round: Int,
    val roundPick: Int,
    val overallPick: Int,
    val pickIsIn: Boolean,
    val timeRemaining: Int?,
    val player: Player?,
) : DraftListItem

/**
 * Only the name is required; every other detail may be absent.
 */
data class Player(
    val name: String,
    val position: String?,
    val school: String?,
    val headshotUrl: String?,
    val height: String?,
    val weight: String?,
    val homeTown: String?,
    val collegeYear: String?,
)

/**
 * The pick on the clock, with the one before it in its round and the one after it.
 */
data class Clock(val currentPick: Pick, val lastPick: Pick?, val nextPick: Pick?)

/**
 * The screen shows either the message alone or the rounds with their optional clock.
 */
sealed interface DraftScreenState {
    data class EmptyMessage(val message: Int) : DraftScreenState

    /**
     * initialIndex counts the round headers as list entries, as the list shows them.
     */
    data class Content(
        val rounds: List<Round>,
        val clock: Clock?,
        val initialIndex: Int,
        val hasCurrentPick: Boolean,
    ) : DraftScreenState
}

/**
 * Gathers each header's picks under it, in list order; picks before any header are dropped.
 */
fun List<DraftListItem>.toRounds(): List<Round> {
    val rounds = ArrayList<Round>()
    for (item in this) {
        // Each Pick is appended to the latest Round by copying that round, because Round is
        // immutable. For example, [Pick a, Round 1, Pick b, Pick c, Round 2] gives Round 1 with
        // [b, c] and Round 2 with its own picks, and a is dropped. A Round that already carries
        // picks keeps them, and later picks are added after them.
        when (item) {
            is Round -> rounds.add(item)
            is Pick -> if (rounds.isNotEmpty()) rounds[rounds.size - 1] = rounds.last().let { it.copy(picks = it.picks + item) }
        }
    }
    // An input with no Round gives an empty list.
    return rounds
}
