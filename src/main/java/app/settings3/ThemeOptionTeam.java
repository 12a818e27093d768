/*
 * A ThemeOption identified by a single int; equality, hash and toString all come from that int.
 */
package app.settings3;

import strings.StringBuilderUtil;

public final class ThemeOptionTeam implements ThemeOption {
    public final int teamId;

    public ThemeOptionTeam(int id) {
        this.teamId = id;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ThemeOptionTeam) && this.teamId == ((ThemeOptionTeam) obj).teamId;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so equal ids always give equal hashes.
        return Integer.hashCode(this.teamId);
    }

    @Override // java.lang.Object
    public final String toString() {
        return StringBuilderUtil.concat(this.teamId, "ThemeOptionTeam(id=", ")");
    }
}
