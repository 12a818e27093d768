package callbacks

/**
 * The one-argument callback the other generation's rows take (a tap with its game, team, flag or top-bar
 * state): Kotlin's Function1 under the name the decompiled files import.
 */
typealias AlarmTapHandler = (Any?) -> Unit
