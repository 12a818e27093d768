/*
 * FlowCollector that forwards each collected value to a producer scope's channel through k.
 */
package flow.render;

import kotlin.Unit;

public final class ChannelCollector implements kotlinx.coroutines.flow.FlowCollector {
   public final rq.w_2 channel;

   public ChannelCollector(kotlinx.coroutines.channels.ProducerScope channel) {
      this.channel = channel;
   }

   @Override
   public final Object b(Object value, kotlin.coroutines.Continuation $completion) {
      Object v = channel.k(value, $completion);
      // The COROUTINE_SUSPENDED marker is passed up so that the caller suspends; any other result
      // becomes Unit.
      return v == rp.a.COROUTINE_SUSPENDED ? v : Unit.INSTANCE;
   }
}
