/*
 * Renderer that hands its work to adRenderer and feeds the results into a producer channel. render
 * creates an yq.i_2 from concurrency, a ChannelCollector for the channel and an m0.v_2 block that
 * bundles the caller's Job, that yq.i_2, the channel and the collector, and then passes the block
 * to adRenderer.a. copy builds a new instance with the same adRenderer and concurrency but new
 * channel settings. produceChannel starts an rq.s_2 producer whose context comes from c0_2.E
 * applied to the scope and this renderer's context.
 */
package flow.render;

import com.moloco.sdk.internal.publisher.d0_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.j_2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineStart;
import pq.c0_2;
import kotlinx.coroutines.Job;

public final class ConcurrentRenderer extends BaseRenderer {
   public final j_2 adRenderer;
   public final int concurrency;

   public ConcurrentRenderer(j_2 adRenderer, int concurrency, kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow onOverflow) {
      super(context, capacity, onOverflow);
      this.adRenderer = adRenderer;
      this.concurrency = concurrency;
   }

   @Override
   public final String describe() {
      // Only the concurrency is reported; for example, a concurrency of 4 gives "concurrency=4".
      return "concurrency=" + concurrency;
   }

   @Override
   public final Object render(kotlinx.coroutines.channels.ProducerScope channel, kotlin.coroutines.Continuation $completion) {
      int limit = yq.j_2.a;
      yq.i_2 permits = new yq.i_2(this.concurrency, 0);
      ChannelCollector collector = new ChannelCollector(channel);
      // The Job is looked up in the caller's continuation context under the key pq.x_2.b, and the
      // cast requires that element to be a Job or null.
      Job job = (Job) $completion.getContext().O(pq.x_2.b);
      m0.v_2 block = new m0.v_2(job, permits, channel, collector, 1);
      Object result = this.adRenderer.a(block, $completion);
      // Suspension is passed through; when the call completes, the result is Unit whatever
      // adRenderer returned.
      if (result == rp.a.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public final BaseRenderer copy(kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow onOverflow) {
      return new ConcurrentRenderer(this.adRenderer, this.concurrency, context, capacity, onOverflow);
   }

   @Override
   public final rq.v_2 produceChannel(kotlinx.coroutines.CoroutineScope scope) {
      sq.r_2 block = new sq.r_2(this, null, 8);
      kotlinx.coroutines.channels.BufferOverflow overflow = kotlinx.coroutines.channels.BufferOverflow.SUSPEND;
      CoroutineStart start = CoroutineStart.DEFAULT;
      // The buffer is made from capacity with the SUSPEND policy chosen above, not from the stored
      // onOverflow.
      rq.h_2 buffer = d0_2.b(this.capacity, 4, overflow);
      kotlin.coroutines.CoroutineContext scopeContext = c0_2.E(scope, this.context);
      rq.s_2 producer = new rq.s_2(scopeContext, buffer);
      // The producer is started with the DEFAULT start and block before it is returned to the
      // caller.
      producer.m0(start, producer, block);
      return producer;
   }
}
