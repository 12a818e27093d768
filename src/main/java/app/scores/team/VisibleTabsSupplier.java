/*
 * Supplies tab data for the team screen, chosen by kind. Kind 0 builds a TabPagerState from the
 * current tab list and the position of the view model's selected tab, falling back to page 0 when
 * that tab is absent. Any other kind returns the ordered tabs for the team's league: college
 * football and basketball include News only when the team id is in the favorite set, and women's
 * college basketball gets just Schedule, Stats and Standings.
 */
package app.scores.team;

import app.functions.Function0;

import app.ui.components.CollectionHelpers;

import com.selterex.domain.model.app.AppLeague;
import com.selterex.domain.model.team.Team;
import com.selterex.domain.model.team.TeamTab;

import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import lists.ListUtils;

import pager.TabPagerState;

public final class VisibleTabsSupplier implements Function0 {
    public final int kind;
    public final TeamViewModel viewModel;

    public VisibleTabsSupplier(TeamViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                TeamViewModel viewModel = this.viewModel;
                List tabs = (List) viewModel.tabsFlow.getValue();
                int tabCount = tabs.size();
                List currentTabs = (List) viewModel.tabsFlow.getValue();
                // indexOfOrNull returns null when the tab is not in the list. For example, a tab
                // missing from a three-tab list gives page 0 of 3.
                Integer selected = ListUtils.indexOfOrNull(currentTabs, viewModel.tab);
                int selectedIndex;
                if (selected != null) {
                    selectedIndex = selected;
                } else {
                    selectedIndex = 0;
                }

                return new TabPagerState(tabCount, selectedIndex);
            }

            default: {
                TeamViewModel viewModel = this.viewModel;
                // With no team, the league stays null and the fallback below applies.
                Team team = viewModel.getTeam();
                AppLeague appLeague;
                if (team != null) {
                    appLeague = team.getAppLeague();
                } else {
                    appLeague = null;
                }

                // A team without a league gets the college tab layout.
                if (appLeague == null) {
                    appLeague = AppLeague.CBB;
                }

                // Any league constant without a case here reaches default and throws, so adding a
                // league needs a new case.
                switch (appLeague) {
                    case CFB:
                    case CBB: {
                        Set favoriteTeamIds = viewModel.appConfig.favoriteTeamIds;
                        // A null favorites set counts as not containing the team, so News is
                        // omitted.
                        if (favoriteTeamIds != null && favoriteTeamIds.contains(Integer.valueOf(viewModel.teamId))) {
                            return CollectionHelpers.listOfArgs(new TeamTab[]{TeamTab.Schedule, TeamTab.Roster, TeamTab.News, TeamTab.Stats, TeamTab.PlayerStats, TeamTab.Standings});
                        }

                        return CollectionHelpers.listOfArgs(new TeamTab[]{TeamTab.Schedule, TeamTab.Roster, TeamTab.Stats, TeamTab.PlayerStats, TeamTab.Standings});
                    }

                    case WNBA:
                    case NBA:
                    case NHL:
                    case MLB:
                    case NFL: {
                        // Professional leagues always get all six tabs in this order, the same as
                        // a favorite college team.
                        return CollectionHelpers.listOfArgs(new TeamTab[]{TeamTab.Schedule, TeamTab.Roster, TeamTab.News, TeamTab.Stats, TeamTab.PlayerStats, TeamTab.Standings});
                    }

                    case WCBB: {
                        return CollectionHelpers.listOfArgs(new TeamTab[]{TeamTab.Schedule, TeamTab.Stats, TeamTab.Standings});
                    }

                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
            }
        }
    }
}
