/*
 * Holds the suspended state of DraftPickViewModel.onDraftPickResult between resumptions. The L$,
 * J$ fields keep its locals, such as the pick, strings, an Integer, a ValueFlow and a long. result
 * carries the value delivered on resume, and label records where to continue.
 */
package draft;

import async.Continuable;

import com.selterex.domain.model.draft.DraftPick;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import flow.ValueFlow;

public final class DraftPickContinuation extends ContinuationImpl {
    public String L$8;
    public long J$0;
    public Object result;
    public int label;
    public DraftPick L$0;
    public String L$1;
    public Integer L$2;
    public String L$3;
    public String L$4;
    public ValueFlow L$5;
    public String L$6;
    public String L$7;
    public final DraftPickViewModel this$0;

    public DraftPickContinuation(DraftPickViewModel draftPickViewModel, Continuable continuation) {
        super(continuation);
        this.this$0 = draftPickViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onDraftPickResult(null, this);
    }
}
