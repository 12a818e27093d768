/*
 * Immutable DraftState carrying one int message. Equality and hash code depend only on that int,
 * so two instances with the same value are interchangeable as keys or in comparisons.
 */
package draft;

import strings.StringBuilderUtil;

public final class Message implements DraftState {
    public final int message;

    public Message(int message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof Message) && this.message == ((Message) other).message;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.message);
    }

    @Override
    public final String toString() {
        // Passes the int, the prefix "Message(message=" and the suffix ")" to
        // StringBuilderUtil.wrap.
        return StringBuilderUtil.wrap(this.message, "Message(message=", ")");
    }
}
