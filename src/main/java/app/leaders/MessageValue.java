/*
 * A LeaderSection variant that holds a single int message. Equality, hash and string form all
 * depend only on that int, so two instances built with the same value compare equal and hash
 * alike.
 */
package app.leaders;

public final class MessageValue implements LeaderSection {
    public final int message;

    public MessageValue(int i) {
        this.message = i;
    }

    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            z = true;
        } else if (!(obj instanceof MessageValue)) {
            z = false;
        } else {
            MessageValue messageValue = (MessageValue) obj;
            z = this.message == messageValue.message;
        }
        return z;
    }

    public final int hashCode() {
        return Integer.hashCode(this.message);
    }

    public final String toString() {
        return "Message(message=" + this.message + ")";
    }
}
