/*
 * Maps CSS font-weight keywords and numeric strings to Integer weights, filled once in a static
 * initializer.
 */
package svg;

import java.util.HashMap;

public abstract class FontWeights {
    public static final HashMap FONT_WEIGHTS = new HashMap(13);

    static {
        // normal and 400, and likewise bold and 700, share one boxed Integer.
        Integer normal = 400;
        FONT_WEIGHTS.put("normal", normal);
        Integer bold = 700;
        FONT_WEIGHTS.put("bold", bold);
        // bolder and lighter map to 1 and -1, while every other entry is 100 or more, so a caller
        // can tell these two apart from absolute weights.
        FONT_WEIGHTS.put("bolder", 1);
        FONT_WEIGHTS.put("lighter", -1);
        FONT_WEIGHTS.put("100", 100);
        FONT_WEIGHTS.put("200", 200);
        FONT_WEIGHTS.put("300", 300);
        FONT_WEIGHTS.put("400", normal);
        FONT_WEIGHTS.put("500", 500);
        FONT_WEIGHTS.put("600", 600);
        FONT_WEIGHTS.put("700", bold);
        FONT_WEIGHTS.put("800", 800);
        FONT_WEIGHTS.put("900", 900);
    }
}
