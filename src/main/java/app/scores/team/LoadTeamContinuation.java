/*
 * Saves the state of TeamViewModel.refreshState across suspensions. The state field holds the
 * resume point, and the other fields keep locals such as the keys, the team name, the source and
 * the target MutableStateFlow. invokeSuspend records the result and re-enters refreshState.
 */
package app.scores.team;

import app.schedule.items.TeamSource;

import app.scoreboard.model.TeamName;

import kotlinx.collections.immutable.ImmutableList;

import continuations.BaseContinuation;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoadTeamContinuation extends BaseContinuation {
    public int state;
    public ImmutableList flow;
    public Object result;
    public MutableStateFlow stateFlow;
    public String leagueKey;
    public Integer teamId;
    public String teamKey;
    public TeamState loader;
    public TeamName teamData;
    public TeamSource teamSource;
    public final TeamViewModel viewModel;

    public LoadTeamContinuation(TeamViewModel viewModel, BaseContinuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so refreshState continues from the stored point instead of
        // starting over.
        this.state |= Integer.MIN_VALUE;
        return TeamViewModel.refreshState(this.viewModel, this);
    }
}
