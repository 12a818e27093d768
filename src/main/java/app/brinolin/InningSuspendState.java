/*
 * Holds what InningFunctions.buildInnings needs to continue after it suspends: a game, an inning,
 * a list, an index, a flag, two settings objects and the resumed result.
 */
package app.brinolin;

import app.settings2.AppConfig;
import app.settings2.TeamLogoResolver;

import com.selterex.domain.model.game.Game;
import com.selterex.domain.model.game.plays.baseball.Inning;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import innings.InningFunctions;

import java.util.List;

public final class InningSuspendState extends ContinuationImpl {
    public boolean flag;
    public AppConfig callback;
    public int label;
    public Inning inning;
    public int index;
    public Game game;
    public List list;
    public Object result;
    public TeamLogoResolver session;

    public InningSuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit without touching the step number in the lower bits. buildInnings
        // then gets this object, with nulls and zero for its other parameters.
        this.label |= Integer.MIN_VALUE;
        return InningFunctions.buildInnings(null, null, 0, null, null, this);
    }
}
