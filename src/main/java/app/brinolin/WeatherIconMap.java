/*
 * Maps twenty WeatherIcon constants to case numbers 1 through 20, in the order they are assigned
 * below, so code can branch on an icon by int. For example, PartlyCloudy maps to 10 and Unknown to
 * 20, whatever their ordinals are.
 */
package app.brinolin;

import choices.Choice;
import choices.ChoiceCompanion;

import com.selterex.domain.model.weather.WeatherIcon;

public abstract class WeatherIconMap {
    public static final int[] $SwitchMap$com$selterex$domain$model$weather$WeatherIcon;

    static {
        // Holds one slot per constant from values(). An icon not named below stays 0, a value no
        // listed icon uses.
        int[] iArr = new int[WeatherIcon.values().length];
        // Every assignment has its own try. A constant missing at run time throws NoSuchFieldError
        // for that line only, and its slot stays 0.
        try {
            iArr[WeatherIcon.Cloudy.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeatherIcon.Fog.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeatherIcon.Hail.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeatherIcon.Hazy.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeatherIcon.Hurricane.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeatherIcon.LightningRainy.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeatherIcon.Lightning.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            // The two night icons take 8 and 9, between Lightning at 7 and the partly-cloudy group
            // that starts at 10.
            iArr[WeatherIcon.NightPartlyCloudy.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeatherIcon.NightClear.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeatherIcon.PartlyCloudy.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeatherIcon.PartlyLightning.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeatherIcon.PartlyRainy.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeatherIcon.PartlySnowyRainy.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeatherIcon.PartlySnowy.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeatherIcon.Rainy.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeatherIcon.SnowyRainy.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeatherIcon.Snowy.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        // Sunny and Windy take 18 and 19, and Unknown comes last at 20.
        try {
            iArr[WeatherIcon.Sunny.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeatherIcon.Windy.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[WeatherIcon.Unknown.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        // The field is assigned once, after all twenty slots are set.
        $SwitchMap$com$selterex$domain$model$weather$WeatherIcon = iArr;
        int[] iArr2 = new int[Choice.values().length];
        try {
            iArr2[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ChoiceCompanion companion = Choice.Companion;
            iArr2[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
