package ads2

/**
 * What happened to an ad in a slot: requested, shown (loaded), clicked, failed, or priced. The ad
 * views report these to the placement's controller.
 */
sealed interface AdEvent

/** The ad loaded and is on screen. */
data object AdShownEvent : AdEvent

/** An ad was asked of the network. */
data object AdRequestedEvent : AdEvent

/** The user tapped the ad. */
data object AdClickedEvent : AdEvent
