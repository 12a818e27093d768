/*
 * Wraps an int team id as an alarm key. Equality, hash and text all come from the int alone, so
 * two TeamId objects with the same id act as the same map key.
 */
package app.schedule.items;

import strings.StringBuilderUtil;

public final class TeamId implements AlarmKeyState {
    public final int value;

    public TeamId(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamId)) {
            return false;
        }
        return this.value == ((TeamId) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.wrap(this.value, "Team(id=", ")");
    }
}
