package ad.companion

/**
 * Holds a VAST document's version string and an optional Resolver for its ad.
 */
data class VastDocument(var version: String, var ad: Resolver?)
