/*
 * Standings UI state that carries a single int message value.
 */
package app.standings;

import strings.StringBuilderUtil;

public final class Message implements StandingsUiState {

    public final int message;

    public Message(int message) {
        this.message = message;
    }

    /**
     * Two Messages are equal when their ints match, and hashCode hashes that same int, so equal
     * states always hash alike.
     */
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof Message) && this.message == ((Message) obj).message);
    }

    public int hashCode() {
        return Integer.hashCode(this.message);
    }

    public String toString() {
        return StringBuilderUtil.concat(this.message, "Message(message=", ")");
    }
}
