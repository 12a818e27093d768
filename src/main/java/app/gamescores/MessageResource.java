/*
 * An AdEvent carrying one int message resource id, with value equality on that id. equals and
 * hashCode agree: two instances built with 5 are equal and both hash to Integer.hashCode(5), which
 * is 5. toString is assembled by StringBuilderUtil.build.
 */
package app.gamescores;

import format.StringBuilderUtil;

public final class MessageResource implements AdEvent {
    public final int messageResource;

    public MessageResource(int messageResource) {
        this.messageResource = messageResource;
    }

    public int hashCode() {
        return Integer.hashCode(this.messageResource);
    }

    @Override
    public String toString() {
        return StringBuilderUtil.build(this.messageResource, "Message(messageResource=", ")");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MessageResource)) {
                return false;
            }
            MessageResource other = (MessageResource) obj;
            if (this.messageResource != other.messageResource) {
                return false;
            }
        }
        return true;
    }
}
