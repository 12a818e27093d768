/*
 * Outcome kind holding a single long timestamp.
 */
package app.compose.lambda;

public final class TimestampValue extends Outcome {
    public final long value;

    public TimestampValue(long value) {
        this.value = value;
    }
}
