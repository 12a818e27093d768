/*
 * A ScreenState value holding one int, with equality, hash and text form all derived from that int
 * alone. For example, new Message(5) equals another new Message(5) and prints Message(message=5).
 */
package app.gamestats;

public final class Message implements ScreenState {
    public final int message;

    public Message(int i) {
        this.message = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Message)) {
            return false;
        }
        return this.message == ((Message) obj).message;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.message);
    }

    @Override
    public final String toString() {
        return "Message(message=" + this.message + ")";
    }
}
