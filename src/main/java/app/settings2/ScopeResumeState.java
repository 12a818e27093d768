/*
 * Continuation for GameViewModel.loadGame that keeps a MutableStateFlow and the resume result
 * across a suspension, then re-enters loadGame with itself.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopeResumeState extends ContinuationImpl {

    /**
     * The state flow is held here so the resumed loadGame can reach it after the suspension.
     */
    public kotlinx.coroutines.flow.MutableStateFlow sportSession;
    public Object result;
    public int resumeFlags;
    public final GameViewModel scopeOwner;

    public ScopeResumeState(final GameViewModel scopeOwner, final ContinuationImpl continuation) {
        super((Continuation)continuation);
        this.scopeOwner = scopeOwner;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.scopeOwner.loadGame((Continuation)this);
    }
}
