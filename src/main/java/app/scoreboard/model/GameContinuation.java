/*
 * Holds suspension state for GameUiHelpers.getLiveHighlight. invokeSuspend records the resumed
 * value in result, sets the sign bit of label, and calls back into that function with this object
 * as its only non-null argument.
 */
package app.scoreboard.model;

import app.settings2.DateLabelFormatter;

import com.selterex.domain.model.game.Game;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GameContinuation extends ContinuationImpl {
    public Game game;
    public DateLabelFormatter source;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE changes only the top bit, so the low bits of label are left
        // as they were.
        this.label |= Integer.MIN_VALUE;
        return GameUiHelpers.getLiveHighlight(null, null, null, this);
    }

    public GameContinuation(Continuation continuation) {
        super(continuation);
    }
}
