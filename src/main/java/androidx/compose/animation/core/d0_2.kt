package androidx.compose.animation.core

/** Minified holder of tween (AnimationSpecKt, second generation); the mask marks defaulted arguments. */
object d0_2 {
    /** tween(durationMillis, delayMillis, easing). */
    @JvmStatic
    fun <T> y(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
        tween(
            if (mask and 1 != 0) 300 else durationMillis,
            if (mask and 2 != 0) 0 else delayMillis,
            if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing
        )
}
