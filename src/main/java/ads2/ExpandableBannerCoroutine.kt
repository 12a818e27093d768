/*
 * Type 0 shows the next ad and returns Unit; any other type returns whether the ad configuration
 * was shown recently.
 */
package ads2

class ExpandableBannerCoroutine(
    private val type: Int,
    private val context: AdController,
) {
    suspend operator fun invoke(): Any {
        return when (type) {
            0 -> {
                context.showNextAd(false)
                Unit
            }
            else -> context.adConfig.wasShownRecently()
        }
    }
}
