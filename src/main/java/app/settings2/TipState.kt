package app.settings2

import kotlinx.serialization.Serializable
import java.time.Instant

/**
 * Actions are kept in a set, so each is stored once.
 */
@Serializable
public data class TipState(
  public val actions: Set<TipAction>,
  public val lastTipShown: Instant
)
