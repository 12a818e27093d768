/*
 * A serializable record of the tip actions and the instant the last tip was shown. It is stored
 * under short names, with Instant handled by InstantSerializer.
 */
@file:UseSerializers(InstantSerializer::class)

package app.settings2

import app.model.serial.InstantSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.UseSerializers

import kotlinx.serialization.Serializable
import java.time.Instant

@Serializable
@SerialName("com.selterex.app.provider.TipState")
public data class TipState(
  @SerialName("a")
  public val actions: Set<TipAction>,
  @SerialName("s")
  public val lastTipShown: Instant
)
