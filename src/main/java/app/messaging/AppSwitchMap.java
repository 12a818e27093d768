/*
 * Maps each App enum constant's ordinal to a fixed case number, from 1 for NFL to 8 for MLB, so a
 * switch can branch on map[app.ordinal()]. For example, App.NBA gives 3. Any ordinal not listed
 * stays 0.
 */
package app.messaging;

import com.selterex.domain.model.app.App;

public abstract class AppSwitchMap {
    public static final int[] $SwitchMap$com$selterex$domain$model$app$App;

    static {
        int[] map = new int[App.values().length];
        // Each write sits in its own try block. If a listed constant is absent from the App enum
        // at run time, only that entry is skipped and left at 0, and class initialization still
        // completes.
        try {
            map[App.NFL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[App.CFB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[App.NBA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[App.WNBA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[App.CBB.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[App.WCBB.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[App.NHL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[App.MLB.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selterex$domain$model$app$App = map;
    }
}
