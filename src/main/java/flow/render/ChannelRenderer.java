/*
 * Extends sq.l_2 with a factory that builds another sq.l_2 from a context, a capacity and an
 * overflow policy.
 */
package flow.render;

public interface ChannelRenderer extends sq.l_2 {
    sq.l_2 create(kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow onOverflow);
}
