package flow.render;

import kotlin.Unit;

/**
 * Discards every value and returns without suspending.
 */
public final class NoopCollector implements sq.m_2 {
   public static final NoopCollector INSTANCE = new NoopCollector();

   @Override
   public final Object b(Object value, qp.d_2 completion) {
      return Unit.INSTANCE;
   }
}
