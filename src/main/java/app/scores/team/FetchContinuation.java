/*
 * Stores the resume point and the result for TemplateEventCollector.emit so that the call can
 * continue after a suspension.
 */
package app.scores.team;

import continuations.BaseContinuation;

import kotlin.coroutines.Continuation;

import unnamed.TemplateEventCollector;

public final class FetchContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final TemplateEventCollector fetcher;

    public FetchContinuation(TemplateEventCollector fetcher, Continuation completion) {
        super(completion);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells emit that this is a resume and not a new call.
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling emit with a null first argument and this continuation.
        return fetcher.emit(null, this);
    }
}
