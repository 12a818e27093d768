package q3

import androidx.compose.ui.unit.Velocity

/** Velocity's members. */
object q_2 {
    /** velocity.x. */
    @JvmStatic
    fun b(velocity: Velocity): Float = velocity.x

    /** velocity.y. */
    @JvmStatic
    fun c(velocity: Velocity): Float = velocity.y

    /** velocity.toString(). */
    @JvmStatic
    fun f(velocity: Velocity): String = velocity.toString()
}
