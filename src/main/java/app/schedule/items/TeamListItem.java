/*
 * Content state for the team list that records whether a back button is shown. Equality, hash and
 * text depend on that flag alone, so there are only two distinct values.
 */
package app.schedule.items;

public final class TeamListItem implements ContentState {
    public final boolean showBackButton;

    public TeamListItem(boolean showBackButton) {
        this.showBackButton = showBackButton;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamListItem)) {
            return false;
        }
        return this.showBackButton == ((TeamListItem) obj).showBackButton;
    }

    @Override
    public final int hashCode() {
        // This gives 1231 when the button is shown and 1237 when it is not.
        return Boolean.hashCode(this.showBackButton);
    }

    @Override
    public final String toString() {
        return "TeamList(showBackButton=" + this.showBackButton + ")";
    }
}
