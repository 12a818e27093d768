/*
 * Concatenates prefixes, values, separators and suffixes into toString text. The wrap variants
 * delegate to the concat ones, and the finish variants complete a builder the caller supplies.
 */
package strings;

/**
 * The string building of the generated toString methods: a prefix, the values and a suffix.
 */
public final class StringBuilderUtil {
    /**
     * Never instantiated: every method is static.
     */
    private StringBuilderUtil() {}

    /** prefix + value + suffix, e.g. ("Inline(index=", 3, ")") gives "Inline(index=3)". */
    public static String concat(Object value, String prefix, String suffix) {
        // Java string concatenation writes a null value as "null".
        return prefix + value + suffix;
    }

    /** The same as {@link #concat}. */
    public static String wrap(Object value, String prefix, String suffix) {
        return concat(value, prefix, suffix);
    }

    /** prefix + first + separator + second + suffix. */
    public static String concatPair(Object first, Object second, String prefix, String separator, String suffix) {
        // The arguments (1, 2, "P(", ", ", ")") give "P(1, 2)".
        return prefix + first + separator + second + suffix;
    }

    /**
     * Gives the same result as concatPair.
     */
    public static String wrapPair(Object first, Object second, String prefix, String separator, String suffix) {
        return concatPair(first, second, prefix, separator, suffix);
    }

    /** Appends value and suffix to builder and returns its text. */
    public static String appendAndFinish(Object value, String suffix, StringBuilder builder) {
        // Changes the caller's builder, so afterwards the builder also holds the full text.
        return builder.append(value).append(suffix).toString();
    }

    /** Appends value and suffix to builder and returns its text. */
    public static String finish(StringBuilder builder, Object value, char suffix) {
        // The suffix is appended as a single char.
        return builder.append(value).append(suffix).toString();
    }
}
