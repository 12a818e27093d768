package app.draft

import com.selterex.domain.model.draft.DraftPick

/**
 * The drafted player's name; null while the pick has no player.
 */
fun DraftPick.fullName(): String? = listOfNotNull(firstName, lastName).joinToString(" ").ifBlank { null }

/**
 * A pick is made once it names a player.
 */
fun DraftPick.isPicked(): Boolean = fullName() != null
