/*
 * An immutable wrapper for one int, with equality and hashing based on that value.
 */
package app.ads.layout;

import strings.StringBuilderUtil;

public final class Message implements ValueHolder {
    public final int message;

    public Message(int i) {
        this.message = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is equal at once; otherwise the other object must be a Message with
        // the same int, and null gives false.
        if (this != obj) {
            return obj instanceof Message && this.message == ((Message) obj).message;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.message);
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.wrap(this.message, "Message(message=", ")");
    }
}
