/*
 * Maps CSS font-size keywords to TeamDisplayName values, filled once in a static initializer; keys
 * are lowercase, and lookups are exact and case-sensitive.
 */
package svg;

import java.util.HashMap;

public abstract class FontSizes {
    public static final HashMap FONT_SIZES = new HashMap(9);

    static {
        // The absolute keywords use code 7 and step by about 1.2 each: 10.0 × 1.2 = 12.0, and 12.0
        // × 1.2 = 14.4.
        FONT_SIZES.put("xx-small", new TeamDisplayName(6.94f, 7));
        FONT_SIZES.put("x-small", new TeamDisplayName(8.33f, 7));
        FONT_SIZES.put("small", new TeamDisplayName(10.0f, 7));
        FONT_SIZES.put("medium", new TeamDisplayName(12.0f, 7));
        FONT_SIZES.put("large", new TeamDisplayName(14.4f, 7));
        FONT_SIZES.put("x-large", new TeamDisplayName(17.3f, 7));
        FONT_SIZES.put("xx-large", new TeamDisplayName(20.7f, 7));
        // smaller and larger use code 9, and their values are reciprocal steps: 100 / 1.2 ≈ 83.33,
        // and 100 × 1.2 = 120.
        FONT_SIZES.put("smaller", new TeamDisplayName(83.33f, 9));
        FONT_SIZES.put("larger", new TeamDisplayName(120.0f, 9));
    }
}
