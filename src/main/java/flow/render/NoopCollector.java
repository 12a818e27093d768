/*
 * Shared FlowCollector that drops each value and returns Unit at once, so it never suspends.
 */
package flow.render;

import kotlin.Unit;

public final class NoopCollector implements kotlinx.coroutines.flow.FlowCollector {
   public static final NoopCollector INSTANCE = new NoopCollector();

   @Override
   public final Object b(Object value, kotlin.coroutines.Continuation completion) {
      return Unit.INSTANCE;
   }
}
