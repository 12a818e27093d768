/*
 * Renderer whose processing is handed wholly to its stored sq.l_2 channel. copy keeps that channel
 * and swaps in a new context, capacity and overflow policy, and getChannel exposes the same
 * channel.
 */
package flow.render;

public final class SuspendRenderer extends AbstractRenderer {
   // bits 2, 4 and 8 of defaultsMask replace context, capacity and onOverflow with their defaults
   public SuspendRenderer(sq.l_2 channel, kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow onOverflow, int defaultsMask) {
      // For example, a defaultsMask of 6 uses EmptyCoroutineContext and capacity -3 but keeps the
      // onOverflow passed in, because bit 8 is clear.
      super(channel, (defaultsMask & 2) != 0 ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context, (defaultsMask & 4) != 0 ? -3 : capacity, (defaultsMask & 8) != 0 ? kotlinx.coroutines.channels.BufferOverflow.SUSPEND : onOverflow);
   }

   /**
    * Takes every setting exactly as given, with no defaults applied.
    */
   public SuspendRenderer(sq.l_2 channel, kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow onOverflow) {
      super(channel, context, capacity, onOverflow);
   }

   @Override
   public final BaseRenderer copy(kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow onOverflow) {
      // The four-argument constructor is used so that the new settings pass through without any
      // default mask.
      return new SuspendRenderer(this.channel, context, capacity, onOverflow);
   }

   @Override
   public final sq.l_2 getChannel() {
      return this.channel;
   }

   /**
    * Collection goes straight to the channel; only the suspension marker passes through, other
    * results become kotlin.Unit.INSTANCE.
    */
   @Override
   public final Object process(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation $completion) {
      Object result = this.channel.a(collector, $completion);
      return result == rp.a.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
   }
}
