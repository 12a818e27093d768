/*
 * Content state for the draft screen whose only data is the refreshing flag. Two instances are
 * equal exactly when their flags match.
 */
package app.schedule.items;

import com.scores.schedule.stats.football.nfl.R;

public final class DraftItem implements ContentState {
    public final boolean refreshing;

    public DraftItem(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DraftItem) {
                DraftItem draftItem = (DraftItem) obj;
                if (this.refreshing == draftItem.refreshing) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash adds the flag's hash to 31 times the draft title resource's hash. The two flag
        // values therefore give 1231 and 1237 above the same base.
        return Boolean.hashCode(this.refreshing) + (Integer.hashCode(R.string.draft) * 31);
    }

    @Override
    public final String toString() {
        return "Draft(titleResource=2131820687, refreshing=" + this.refreshing + ")";
    }
}
