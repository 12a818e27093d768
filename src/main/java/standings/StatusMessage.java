/*
 * Immutable StandingsUiState carrying one int message, with equality and hash code based only on
 * that int.
 */
package standings;

import strings.StringBuilderUtil;

public final class StatusMessage implements StandingsUiState {
    public final int message;

    public StatusMessage(int message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof StatusMessage) && this.message == ((StatusMessage) other).message;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.message);
    }

    @Override
    public final String toString() {
        // This uses the same "Message(message=" prefix as the draft Message class, so the text
        // alone does not tell the two types apart.
        return StringBuilderUtil.wrap(this.message, "Message(message=", ")");
    }
}
