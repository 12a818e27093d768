/*
 * Contract for any object that can hand back a Team through getTeam.
 */
package analytics.events;

import com.selterex.domain.model.team.Team;

public interface TeamHolder {
   Team getTeam();
}
