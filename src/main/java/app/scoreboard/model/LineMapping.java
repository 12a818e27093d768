/*
 * Builds three ordinal-indexed lookup arrays at class load: LineType to 1–4, LineScope to 1–12 and
 * LineStatus to 1–3. Case numbers follow listing order, so a switch keyed on them does not change
 * if the enums are reordered.
 */
package app.scoreboard.model;

import com.selterex.domain.model.lines.LineScope;
import com.selterex.domain.model.lines.LineStatus;
import com.selterex.domain.model.lines.LineType;

// Ordinal lookup tables for line enums; only the LineType table is kept
public abstract class LineMapping {
    public static final int[] $SwitchMap$com$selterex$domain$model$lines$LineType;

    static {
        // Each array is sized from values(), so any constant not listed keeps 0, a value no case
        // uses. Every store sits in its own try, so a constant absent at run time leaves its slot
        // at 0 instead of failing class initialization.
        int[] map = new int[LineType.values().length];
        try {
            map[LineType.Spread.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LineType.Moneyline.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[LineType.Total.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[LineType.Unknown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every store, so the published array is complete once
        // class initialization finishes.
        $SwitchMap$com$selterex$domain$model$lines$LineType = map;
        // FullGame gets 1 and Unknown gets 12 whatever their ordinals are; the numbers follow the
        // order of the stores below.
        int[] scopeMap = new int[LineScope.values().length];
        try {
            scopeMap[LineScope.FullGame.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scopeMap[LineScope.FirstHalf.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scopeMap[LineScope.SecondHalf.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scopeMap[LineScope.FirstPeriod.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            scopeMap[LineScope.SecondPeriod.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            scopeMap[LineScope.ThirdPeriod.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            scopeMap[LineScope.FourthPeriod.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            scopeMap[LineScope.FirstInning.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            scopeMap[LineScope.FirstThreeInnings.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            scopeMap[LineScope.FirstFiveInnings.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            scopeMap[LineScope.FirstSevenInnings.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            scopeMap[LineScope.Unknown.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        // LineStatus uses the same pattern: Open is 1, CurrentActive 2 and Unknown 3.
        int[] statusMap = new int[LineStatus.values().length];
        try {
            statusMap[LineStatus.Open.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[LineStatus.CurrentActive.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[LineStatus.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
