package androidx.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec

/** Minified holder of fadeIn/fadeOut (EnterExitTransitionKt); the mask marks a defaulted alpha (2). */
object r_2 {
    /** fadeIn(animationSpec). */
    @JvmStatic
    fun e(animationSpec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition = fadeIn(animationSpec)

    /** fadeOut(animationSpec). */
    @JvmStatic
    fun f(animationSpec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition = fadeOut(animationSpec)
}
