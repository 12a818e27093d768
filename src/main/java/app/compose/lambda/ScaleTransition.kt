/*
 * Runs a suspend block that stores a ScaleSource's scale(factor) in a shared float reference, with
 * each call getting a fresh instance bound to its own source.
 */
package app.compose.lambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

internal class ScaleTransition(
  private val target: Ref.FloatRef,
  private val factor: Float,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  /**
   * Only create assigns this, on the new copy.
   */
  private lateinit var source: ScaleSource

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return ScaleTransition(target, factor, completion as Continuation<Any?>).also {
      it.source = value as ScaleSource
    }
  }

  /**
   * Binds the source through create, then runs the body at once.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    (create(p1 as ScaleSource, p2 as Continuation<*>) as ScaleTransition).invokeSuspend(Result.success(Unit))
    return Unit
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // A failed resume throws before target is written.
    result.getOrThrow()
    target.element = source.scale(factor)
    return Unit
  }
}
