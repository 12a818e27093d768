/*
 * Treats an integer message resource as a value. Equality and hashing use only that number, so two
 * Message objects with the same resource compare equal and hash alike. The text form wraps the
 * number between the class name prefix and a closing parenthesis.
 */
package app.injury;

import strings.StringBuilderUtil;

public final class Message implements MessageContent {
    public final int messageResource;

    public Message(int messageResource) {
        this.messageResource = messageResource;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Message)) {
            return false;
        } else {
            Message other = (Message) o;
            return this.messageResource == other.messageResource;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.messageResource);
    }

    @Override
    public final String toString() {
        return StringBuilderUtil.wrap(this.messageResource, "Message(messageResource=", ")");
    }
}
