/*
 * Holds the suspended state of NetworkSession.collectResult between resumptions: the collector,
 * the last result and a label.
 */
package app.network;

import app.continuations.SuspendContinuation;
import app.flow.Collector;

public final class FlowResultContinuation extends SuspendContinuation {
    public Collector collector;
    public Object result;
    public final NetworkSession owner;

    public int resultLabel;

    public FlowResultContinuation(NetworkSession owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of resultLabel while keeping its lower bits, then re-enters
        // collectResult with this continuation.
        this.resultLabel |= Integer.MIN_VALUE;
        return NetworkSession.collectResult(this.owner, null, this);
    }
}
