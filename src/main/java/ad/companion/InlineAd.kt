/*
 * Value holder for an inline ad: system, title, creatives, impression and error-handler string
 * lists, and optional verifications and extensions.
 */
package ad.companion

data class InlineAd(
    val adSystem: String,
    val adTitle: AdTitle,
    val impressions: ArrayList<String>,
    val creatives: Creatives,
    val adVerifications: AdVerifications?,
    val errorHandlers: ArrayList<String>,
    val extensions: Extensions?
)
