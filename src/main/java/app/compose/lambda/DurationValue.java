/*
 * Outcome kind holding a single long duration.
 */
package app.compose.lambda;

public final class DurationValue extends Outcome {
    public final long value;

    public DurationValue(long value) {
        this.value = value;
    }
}
