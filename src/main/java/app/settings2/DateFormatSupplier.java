/*
 * Builds a DateTimeFormatter from one of four date skeletons, chosen by styleIndex. The pattern is
 * the best one Android finds for that skeleton, with the y0_2.A result for the
 * DateLabelFormatter's context passed as the locale.
 */
package app.settings2;

import android.text.format.DateFormat;

import java.time.format.DateTimeFormatter;

import kotlin.jvm.functions.Function0;

public final class DateFormatSupplier implements Function0 {

    public final int styleIndex;
    public final DateLabelFormatter locale;

    public DateFormatSupplier(DateLabelFormatter locale, int styleIndex) {
        super();
        this.styleIndex = styleIndex;
        this.locale = locale;
    }

    @Override
    public final Object invoke() {
        // 0 gives short weekday, month and day. 1 gives month and day only. 2 spells out weekday
        // and month. Any other value falls back to full weekday with short month. A new formatter
        // is built on every invoke.
        switch (styleIndex) {
            case 1:
                return DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(androidx.glance.appwidget.protobuf.y0_2.A(locale.getContext()), "MMM d"));
            case 0:
                return DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(androidx.glance.appwidget.protobuf.y0_2.A(locale.getContext()), "EEE MMM d"));
            case 2:
                return DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(androidx.glance.appwidget.protobuf.y0_2.A(locale.getContext()), "EEEE MMMM d"));
            default:
                return DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(androidx.glance.appwidget.protobuf.y0_2.A(locale.getContext()), "EEEE MMM d"));
        }
    }
}
