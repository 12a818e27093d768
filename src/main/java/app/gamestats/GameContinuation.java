/*
 * A coroutine continuation for GameStatsViewModel.loadPlayerStats. invokeSuspend records the
 * resumed value in result and calls loadPlayerStats again, passing null, false and this object.
 */
package app.gamestats;

import app.tablestats.Header;
import com.selterex.domain.model.game.Game;
import com.selterex.domain.model.team.Team;

public final class GameContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int count;
    public boolean flag;
    public Game game;
    public nq.a callback;
    public int index;
    public kotlinx.collections.immutable.ImmutableList items;
    public int label;
    public Object model;
    public int offset;
    /**
     * The view model whose loadPlayerStats each resume re-enters. It is fixed at construction,
     * next to the parent continuation passed to super.
     */
    public final GameStatsViewModel owner;
    public Header query;
    public Object result;
    public Object state;
    public Team team;
    public String title;
    public int total;

    public GameContinuation(GameStatsViewModel gameStatsViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        owner = gameStatsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Sign bit marks the call as a resumption of this continuation.
        label |= Integer.MIN_VALUE;
        return owner.loadPlayerStats(null, false, this);
    }
}
