package app.settings2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Sealed base of the dashboard schedule filters. The serialization plugin builds its polymorphic
 * serializer, which tells the subtypes apart by the "_" discriminator.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@SerialName("com.selterex.app.provider.ScheduleFilterDash")
@JsonClassDiscriminator("_")
sealed class ScheduleFilterDash
