package app.prefs;

/**
 * Continuation for {@link PreferenceFlowMapper#collect}.
 */
public final class CacheResumeFirst extends continuations.ContinuationImpl {

    // Raw result object persisted before delegating back into collect().
    public java.lang.Object result;

    // Local resumption index used to select the next suspend point.
    public int label;

    // Owning coroutine implementation.
    public final PreferenceFlowMapper owner;

    /**
     * The owner is stored so invokeSuspend can re-enter that owner's collect() on resume.
     */
    public CacheResumeFirst(PreferenceFlowMapper owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        // Preserve the callback outcome for the delegated suspending operation.
        this.result = result;
        // Setting the sign bit marks this call as a resumption. The lower bits still hold the
        // suspend point to continue from.
        this.label |= Integer.MIN_VALUE;
        // The collector is passed as null. The resumed call works from the state kept in this
        // continuation, not from a fresh collector.
        return owner.collect(null, this);
    }
}
