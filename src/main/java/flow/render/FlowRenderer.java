/*
 * Renderer over a stored flow that processes a collector by running a ProcessLambda for this
 * renderer and collector through c0_2.n. The flow arrives as bq.p_2 but is kept as sp.i_2, and
 * copy casts it back so a new instance shares the flow and channel with new settings.
 */
package flow.render;

import kotlin.Unit;

import pq.c0_2;

public final class FlowRenderer extends AbstractRenderer {
   public final sp.i_2 flow;

   public FlowRenderer(bq.p_2 flow, sq.l_2 channel, kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow onOverflow) {
      super(channel, context, capacity, onOverflow);
      // This cast fails with ClassCastException unless the argument is also an sp.i_2.
      this.flow = (sp.i_2)flow;
   }

   @Override
   public final BaseRenderer copy(kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow onOverflow) {
      return new FlowRenderer((bq.p_2)this.flow, this.channel, context, capacity, onOverflow);
   }

   @Override
   public final Object process(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation $completion) {
      Object result = c0_2.n(new ProcessLambda(this, collector, null), $completion);
      // Only the COROUTINE_SUSPENDED marker passes through; any other result becomes Unit.
      return result == rp.a.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
