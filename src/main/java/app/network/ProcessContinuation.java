/*
 * Keeps the locals of NetworkSession.process across suspensions, including a SettingsBundle lock,
 * a DataStream and two LifecycleRegistry items.
 */
package app.network;

import app.continuations.SuspendContinuation;
import app.coroutine.DataStream;
import app.settings.SettingsBundle;

public final class ProcessContinuation extends SuspendContinuation {
    public SettingsBundle lock;
    public Object result;
    public final NetworkSession owner;

    public DataStream stream;

    public LifecycleRegistry firstItem;
    public LifecycleRegistry secondItem;

    public int resultLabel;

    public ProcessContinuation(NetworkSession owner, SuspendContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // On each resume the top bit of resultLabel is set, keeping the lower bits. process is
        // then re-entered with nulls for its other arguments and this continuation.
        this.resultLabel |= Integer.MIN_VALUE;
        return NetworkSession.process(this.owner, null, null, null, this);
    }
}
