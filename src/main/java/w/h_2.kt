/*
 * Gives a running Float animation's frame scope short accessors for its value as state, its
 * converter, its velocity and cancelling. On a converter, b turns a one-dimensional vector back
 * into a Float.
 */
package w

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.runtime.State

/** The frame scope of a running Float animation (animation-core's AnimationScope). */
typealias h_2 = AnimationScope<Float, AnimationVector1D>

/** The animation's current value, as a state. */
val AnimationScope<Float, AnimationVector1D>.e: State<Float>
    get() = object : State<Float> {
        // value is read from the scope on every access rather than stored, so the state follows
        // the animation while it runs.
        override val value: Float get() = this@e.value
    }

/** typeConverter. */
val AnimationScope<Float, AnimationVector1D>.a: TwoWayConverter<Float, AnimationVector1D> get() = typeConverter

/** velocityVector. */
val AnimationScope<Float, AnimationVector1D>.f: AnimationVector1D get() = velocityVector

/** cancelAnimation(). */
fun AnimationScope<Float, AnimationVector1D>.a() = cancelAnimation()

/** converter.convertFromVector. */
val TwoWayConverter<Float, AnimationVector1D>.b: (AnimationVector1D) -> Float get() = convertFromVector
