/*
 * Titled content state for the news section. The title resource and border flag are fixed, and
 * only the refreshing flag varies between instances, driving equality, hash and text.
 */
package app.schedule.items;

import com.scores.schedule.stats.football.nfl.R;

import util.StringUtil;

public final class NewsItem2 implements TitledItem {
    public final boolean refreshing;

    public NewsItem2(boolean refreshing) {
        this.refreshing = refreshing;
    }

    // Copy of the given item with another refreshing flag.
    public static NewsItem2 withRefreshing(NewsItem2 item, boolean refreshing) {
        return new NewsItem2(refreshing);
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
        return R.string.news;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NewsItem2) {
            NewsItem2 other = (NewsItem2) obj;
            if (this.refreshing == other.refreshing) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash folds 31 times the title resource hash together with the flag through
        // combineHash, then adds 1231, the hash of the fixed border value true.
        return Boolean.hashCode(true) + StringUtil.combineHash(Integer.hashCode(R.string.news) * 31, 31, this.refreshing);
    }

    @Override
    public final String toString() {
        return "News(titleResource=2131821114, refreshing=" + this.refreshing + ", includeBorder=true)";
    }
}
