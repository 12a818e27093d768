/*
 * A common type for widget items such as WidgetMore, whose Companion field holds
 * WidgetItemCompanion.INSTANCE.
 */
package app.widget;

import org.jetbrains.annotations.NotNull;

@dr.g_2
public interface Widget {
    @NotNull
    public static final WidgetItemCompanion Companion = WidgetItemCompanion.INSTANCE;
}
