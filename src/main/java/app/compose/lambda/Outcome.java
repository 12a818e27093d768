package app.compose.lambda;

/**
 * Common base of the value results in this package (DurationValue, LongValue, TimestampValue); it declares no
 * members. No file had it: the three classes extend it and read nothing from it.
 */
public abstract class Outcome {
}
