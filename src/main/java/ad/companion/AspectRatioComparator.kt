/*
 * Scores each companion ad as the absolute gap between its width/height ratio and the target ratio
 * plus its size deviation, then hands both scores to one comparison call; for example, a 300x250
 * ad against ratio 1.2 and target 300x250 scores 0.
 */
package ad.companion

internal class AspectRatioComparator(
    val targetRatio: Float,
    val targetWidth: Int,
    val targetHeight: Int
) : Comparator<CompanionAd> {

    override fun compare(a: CompanionAd, b: CompanionAd): Int {
        // A height of zero makes the ratio Infinity or NaN, so that ad's score is not finite.
        val ra =
            kotlin.math.abs(a.width.toFloat() / a.height.toFloat() - targetRatio) + a.getSizeDeviation(targetWidth, targetHeight)
        val rb =
            kotlin.math.abs(b.width.toFloat() / b.height.toFloat() - targetRatio) + b.getSizeDeviation(targetWidth, targetHeight)
        return com.moloco.sdk.internal.publisher.d0_2.m(ra, rb)
    }
}
