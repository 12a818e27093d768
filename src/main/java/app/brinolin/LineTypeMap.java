/*
 * Maps LineType ordinals to case numbers: Spread gets 1, Total 2, Moneyline 3 and Unknown 4. Any
 * other constant is left at 0.
 */
package app.brinolin;

import com.selterex.domain.model.lines.LineType;

public abstract class LineTypeMap {
    public static final int[] $SwitchMap$com$selterex$domain$model$lines$LineType;

    static {
        // Sized by values(), so indexing by any ordinal stays in bounds.
        int[] iArr = new int[LineType.values().length];
        try {
            iArr[LineType.Spread.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LineType.Total.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LineType.Moneyline.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[LineType.Unknown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selterex$domain$model$lines$LineType = iArr;
    }
}
