/*
 * Gives each listed ThemeColor a case number from 1 to 13, so code can branch on a theme color by
 * int. The numbers follow the order of the assignments below, not the enum's ordinals. A color
 * absent from the list, or missing at run time, maps to 0.
 */
package app.brinolin;

import com.selterex.domain.model.theme.ThemeColor;

public abstract class ThemeColorMap {
    public static final int[] $SwitchMap$com$selterex$domain$model$theme$ThemeColor;

    static {
        // Indexed by ordinal, and with values().length slots no ordinal can fall outside the
        // array.
        int[] iArr = new int[ThemeColor.values().length];
        // Each assignment is guarded, so a NoSuchFieldError skips only that one color.
        try {
            // The two SuperfanSports themes take 1 and 2. The plain colors follow, from Blue at 3
            // to Brown at 13.
            iArr[ThemeColor.SuperfanSportsDark.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ThemeColor.SuperfanSportsLight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ThemeColor.Blue.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ThemeColor.LightBlue.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ThemeColor.Black.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ThemeColor.Red.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ThemeColor.Purple.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ThemeColor.Pink.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ThemeColor.Green.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ThemeColor.Orange.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ThemeColor.Teal.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ThemeColor.Gold.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ThemeColor.Brown.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selterex$domain$model$theme$ThemeColor = iArr;
    }
}
