/*
 * Four hand values; Switch and Both stay separate cases.
 */
package app.scoreboard.model

/**
 * Which hand a player throws or bats with, as shown by the hand icons (handIconMap).
 */
enum class HandInfo {
    Left,
    Right,
    Switch,
    Both,
}
