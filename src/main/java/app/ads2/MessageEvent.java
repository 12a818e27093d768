/*
 * Immutable event that carries a single int message. Two instances are equal exactly when their
 * message values match, and hashCode and toString use only that field.
 */
package app.ads2;

import strings.StringBuilderUtil;

public final class MessageEvent implements Event {
    public final int message;

    public MessageEvent(int message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also makes this return false for null, and it makes equality
        // independent of identity.
        return (obj instanceof MessageEvent) && this.message == ((MessageEvent) obj).message;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.message);
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.concat(this.message, "Message(message=", ")");
    }
}
