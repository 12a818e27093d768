/*
 * Continuation object for the suspending StandingsViewModel.loadContent, with fields for a list, a
 * team, a tab, two booleans, the last result and a label. invokeSuspend stores the incoming result
 * and sets the top bit of label. It then calls loadContent again, passing this continuation and a
 * null first argument.
 */
package app.standings;

import com.selterex.domain.model.team.Team;
import com.selterex.domain.response.StandingsTab;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStandingsContinuation extends ContinuationImpl {
    public final /* synthetic */ StandingsViewModel this$0;
    public ImmutableList L$0;
    public Team L$1;
    public StandingsTab L$2;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;

    public LoadStandingsContinuation(StandingsViewModel standingsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = standingsViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadContent(null, this);
    }
}
