package app.render;

/**
 * Continuation for ContentLoader.load that holds state, result and label for it and calls back
 * into load when invokeSuspend runs.
 */
public final class RenderContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public lb.g_2 state;
    public Object result;
    public int label;
    public final ContentLoader owner;

    public RenderContinuation(ContentLoader owner, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit and keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, null, this);
    }
}
