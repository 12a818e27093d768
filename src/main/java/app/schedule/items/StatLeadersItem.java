/*
 * Content state for a stat leaders detail view, identified only by its title string. Refreshing is
 * fixed at false and the border at true, and the hash and text bake both in as constants.
 */
package app.schedule.items;

import unnamed.Strings;

import util.StringUtil;

public final class StatLeadersItem implements ContentState {
    public final String title;

    public StatLeadersItem(String title) {
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StatLeadersItem) {
            StatLeadersItem statLeadersItem = (StatLeadersItem) obj;
            // The title is dereferenced directly, so a null title makes equals and hashCode throw.
            if (this.title.equals(statLeadersItem.title)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant false and the added 1231 stand for the fixed refreshing and border values,
        // so only the title changes the result.
        return Boolean.hashCode(true) + StringUtil.combineHash(this.title.hashCode() * 31, 31, false);
    }

    @Override
    public final String toString() {
        return Strings.concat("StatLeadersDetails(title=", this.title, ", refreshing=false, includeBorder=true)");
    }
}
