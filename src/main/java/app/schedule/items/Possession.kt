/*
 * Two sides only; no value stands for neither team having the ball.
 */
package app.schedule.items

/** Which side has the ball on the football field graphic. */
enum class Possession {
    Home,
    Away,
}
