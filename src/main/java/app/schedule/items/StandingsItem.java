/*
 * Titled content state for the standings section. The title resource and border flag are fixed,
 * and only the refreshing flag varies, so equality, hash and text depend on that flag alone.
 */
package app.schedule.items;

import com.scores.schedule.stats.football.nfl.R;

import util.StringUtil;

public final class StandingsItem implements TitledItem {
    public final boolean refreshing;

    public StandingsItem(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public final boolean isRefreshing() {
        return this.refreshing;
    }

    @Override
    public final boolean includesBorder() {
        // This is a constant, which is why the hash adds its value directly and the text
        // hard-codes includeBorder=true.
        return true;
    }

    @Override
    public final int getTitleResource() {
        return R.string.standings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StandingsItem) {
            StandingsItem standingsItem = (StandingsItem) obj;
            if (this.refreshing == standingsItem.refreshing) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The title resource hash times 31 is combined with the flag, then 1231, the hash of the
        // fixed border value true, is added.
        return Boolean.hashCode(true) + StringUtil.combineHash(Integer.hashCode(R.string.standings) * 31, 31, this.refreshing);
    }

    @Override
    public final String toString() {
        return "Standings(titleResource=2131821384, refreshing=" + this.refreshing + ", includeBorder=true)";
    }
}
