/*
 * A function object that ignores its argument whatever its kind, so invoking it has no effect.
 */
package app.mapping

/**
 * A callback that takes its value and keeps nothing (kind 26: GameAnalysisRepository's cachedFlow holds no copy
 * of the analysis in memory). Only the kind the tree builds is written.
 */
class DefaultCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {}
}
