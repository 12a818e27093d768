/*
 * Outcome kind holding a single long value.
 */
package app.compose.lambda;

public final class LongValue extends Outcome {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }
}
