/*
 * Holds suspension state for GameUiHelpers.getGameSubtitle. Its fields hold a game, two team
 * entries, a subtitle format and three flags. invokeSuspend saves the resumed value, sets the sign
 * bit of label, and calls back with this object as the continuation.
 */
package app.scoreboard.model;

import com.selterex.domain.model.game.Game;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public Game L$0;
    public TeamEntry L$1;
    public TeamEntry L$2;
    public SubtitleFormat L$3;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the top bit and keeps the low bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return GameUiHelpers.getGameSubtitle(null, null, null, null, false, null, this);
    }

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }
}
