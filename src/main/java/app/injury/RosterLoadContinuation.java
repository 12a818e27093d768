/*
 * Keeps the paused state of InjuryViewModel.buildTeamSection across suspension points. Its fields
 * hold that function's locals, including team, league, games, roster, the player iterator and the
 * counters. The label records where to resume. Each resume stores the incoming result and calls
 * buildTeamSection again with this continuation.
 */
package app.injury;

import com.selterex.domain.model.stats.RosterPlayer;
import com.selterex.domain.model.team.Team;

import continuations.BaseContinuation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RosterLoadContinuation extends BaseContinuation {
    public String teamId;
    public Integer week;
    public Integer season;
    public String teamName;
    public String playerId;
    public String name;
    public String seasonKey;
    public int teamIndex;
    public int count;
    public int position;
    public int page;
    public Object result;
    public int label;
    public Team team;
    public String leagueId;
    public List games;
    public List roster;
    public Collection players;
    public Iterator iterator;
    public RosterPlayer player;
    public Collection entries;
    public final InjuryViewModel loader;

    public RosterLoadContinuation(InjuryViewModel loader, BaseContinuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resume, so the callee reuses this object and its saved
        // fields.
        this.label |= Integer.MIN_VALUE;
        // Every resume passes null for the three leading arguments.
        return loader.buildTeamSection(null, null, null, this);
    }
}
