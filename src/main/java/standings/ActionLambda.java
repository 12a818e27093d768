/*
 * Scrolling callback for a tab pager, run with whatever value the caller supplies. kind 0 and 1
 * both read the packed long from a PackedOffset and pass it to ScrollActions.scrollTo with the
 * pager state and scope. Any other kind treats the value as a page index and launches a
 * ScrollToPageTask in the scope.
 */
package standings;

import kotlin.Unit;

import functions.Lambda1;

import geometry.PackedOffset;

import pager.ScrollToPageTask;
import pager.TabPagerState;

import scope.TaskLaunchers;
import scope.TaskScope;

import scrolling.ScrollActions;

public final class ActionLambda implements Lambda1 {
    public final int kind;
    public final TabPagerState state;
    public final TaskScope scope;

    /**
     * StandingsTabContent builds kind 0 and StandingsContent builds kind 1. Any other int falls
     * through to the page branch.
     */
    public ActionLambda(TabPagerState pagerState, TaskScope scope, int kind) {
        this.kind = kind;
        this.state = pagerState;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                long offset = ((PackedOffset) value).packedValue;
                ScrollActions.scrollTo(this.state, offset, this.scope);
                break;
            case 1:
                long offset2 = ((PackedOffset) value).packedValue;
                ScrollActions.scrollTo(this.state, offset2, this.scope);
                break;
            default:
                int page = (Integer) value;
                // A non-Integer value here fails the cast with ClassCastException.
                ScrollToPageTask task = new ScrollToPageTask(this.state, page, null, 2);
                TaskLaunchers.launch(this.scope, null, null, task, 3);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Always builds the page-index variant, so invoke must receive an Integer.
     */
    public ActionLambda(TaskScope scope, TabPagerState pagerState) {
        this.kind = 2;
        this.scope = scope;
        this.state = pagerState;
    }
}
