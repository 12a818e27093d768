package app.leaders;

import com.selterex.domain.model.stats.season.TeamSeasonStats;

import java.util.Comparator;
import java.util.List;

/**
 * Orders TeamSeasonStats objects by the rank found at index ranking in each team's getRanks list.
 * When a team's list is null, or the lookup yields null, Integer.MAX_VALUE is used as its rank.
 * Two teams without a rank therefore compare as equal.
 */
public final class TeamRankComparator implements Comparator {
    public final int ranking;

    public TeamRankComparator(int i) {
        this.ranking = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i;
        List<Integer> ranks = ((TeamSeasonStats) obj).getRanks();
        int i2 = Integer.MAX_VALUE;
        Integer rank;
        // teams without a rank at this position sort last
        if (ranks != null && (rank = (Integer) mp.n_2.w0(this.ranking, ranks)) != null) {
            i = rank.intValue();
        } else {
            i = Integer.MAX_VALUE;
        }
        Integer num = Integer.valueOf(i);
        List<Integer> otherRanks = ((TeamSeasonStats) obj2).getRanks();
        if (otherRanks != null) {
            Integer otherRank = (Integer) mp.n_2.w0(this.ranking, otherRanks);
            if (otherRank != null) {
                i2 = otherRank.intValue();
            }
        }
        // For example, with ranking 0, ranks [3] against a null list compares 3 with
        // Integer.MAX_VALUE.
        return com.moloco.sdk.internal.publisher.d0_2.m(num, Integer.valueOf(i2));
    }
}
