/*
 * Stats state holding a message int. Equality compares that int, and hashCode uses
 * Integer.hashCode, so equal messages hash alike.
 */
package app.teamstats;

import strings.StringBuilderUtil;

public final class MessageValue implements StatsState {
    public final int message;

    public MessageValue(int message) {
        this.message = message;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            // instanceof also rejects null, so equals(null) is false.
            return (other instanceof MessageValue) && this.message == ((MessageValue) other).message;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.message);
    }

    public final String toString() {
        return StringBuilderUtil.wrap(this.message, "Message(message=", ")");
    }
}
