/*
 * Holds the paused state of InjuryViewModel.buildInjuryContent between resumptions. The label
 * records the resume point, and the public fields keep that function's locals, such as the game
 * lists, the current item and the index, across suspensions.
 */
package app.injury;

import kotlinx.collections.immutable.ImmutableList;

import com.selterex.domain.model.game.Game;

import continuations.BaseContinuation;

import java.util.ArrayList;
import java.util.List;

public final class GameLoadContinuation extends BaseContinuation {
    public int label;
    public Game game;
    public Object value;
    public List games;
    public ArrayList gameList;
    public Object item;
    public ImmutableList flow;
    public int index;
    public Object input;
    public final InjuryViewModel loader;

    public GameLoadContinuation(InjuryViewModel loader, BaseContinuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        // Setting the sign bit lets the callee tell a resume from a fresh call, so it reuses this
        // object.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the suspending function with this continuation so it can continue from the
        // stored label.
        return InjuryViewModel.buildInjuryContent(loader, null, this);
    }
}
