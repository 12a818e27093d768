/*
 * Gives Java callers static entry points that forward to Kotlin's Result helpers and to the
 * inline-icon builder; the private constructor means no instance is ever made.
 */
package z3;

/** Minified holder of kotlin.ResultKt: throwOnFailure and createFailure (results as raw values). */
public final class d_2 {
    private d_2() {
    }

    /** Rethrows the exception a failed result holds. */
    public static void T(Object result) {
        // Returns normally when the value is not a failure.
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The raw value of a failed result holding the exception. */
    public static Object w(Throwable exception) {
        // Returns the failure wrapper itself, which Result code reads as a failed result.
        return kotlin.ResultKt.createFailure(exception);
    }

    /** An inline icon for Text's inlineContent, [width] by [height] (TextUnits), tinted with a packed colour. */
    public static androidx.compose.foundation.text.InlineTextContent H(Object width, Object height, icons.IconAsset icon, long tint, String contentDescription) {
        // Passes the boxed TextUnits straight through; the Kotlin side does the casting.
        return InlineIconKt.inlineIcon(width, height, icon, tint, contentDescription);
    }
}
