package functions

/** The other generation's name for a tap handler taking nothing (its classes implement `invoke()`). */
typealias ZeroArgFunction = () -> Unit
