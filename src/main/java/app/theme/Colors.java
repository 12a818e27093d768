/*
 * Shared colour constants, each computed once by the static initialiser: most by
 * DrawOptions.fromArgb on a long ARGB literal, two by fromArgbInt on int literals, and
 * colorDefault copied from ColorValue.defaultColor. ColorScheme, SurfaceColors and TextColors read
 * colorWhite and colorBlack from here, so changing either changes those classes too.
 */
package app.theme;

import b2.ColorValue;
import b2.DrawOptions;

public abstract class Colors {
    public static final long colorGreenAccent;
    public static final long colorRed;
    public static final long colorBlack;
    public static final long colorGrayMedium;
    public static final long colorCoal;
    public static final long colorForest;
    public static final long colorFog;
    public static final long colorGreen;
    public static final long colorIvory;
    public static final long colorMint;
    public static final long colorNavy;
    public static final long colorPearl;
    public static final long colorRose;
    public static final long colorDefault;
    public static final long colorSand;
    public static final long colorSilver;
    public static final long colorSky;
    public static final long colorSlate;
    public static final long colorSteel;
    public static final long colorGray;
    public static final long colorTeal;
    public static final long colorTransparent;
    public static final long colorWhiteTranslucent;
    public static final long colorWhiteFaint;
    public static final long colorGreenBright;
    public static final long colorWhite;
    public static final long colorGreenMedium;
    public static final long colorWhiteHalf;
    public static final long colorYellow;

    static {
        // colorBlack is opaque black; colorTransparent has zero alpha.
        long j = DrawOptions.fromArgb(4278190080L);
        colorBlack = j;
        long j2 = DrawOptions.fromArgb(4294967295L);
        colorWhite = j2;
        colorTeal = DrawOptions.fromArgb(4278234080L);
        colorNavy = DrawOptions.fromArgb(4278215093L);
        colorTransparent = DrawOptions.fromArgb(0L);
        // colorMint and colorIvory share one literal, so they are equal; ColorScheme.onBackground
        // and the light SurfaceColors.surfaceBright repeat it as separate literals.
        colorMint = DrawOptions.fromArgb(4292086282L);
        colorGreen = DrawOptions.fromArgb(4278790258L);
        colorSlate = DrawOptions.fromArgb(4278221286L);
        colorSky = DrawOptions.fromArgb(4280635702L);
        // colorSand's literal also appears, separately, as ColorScheme.inverseSurface and
        // TextColors.textTertiary.
        colorSand = DrawOptions.fromArgb(4293690925L);
        colorSilver = DrawOptions.fromArgb(4287587394L);
        colorPearl = DrawOptions.fromArgb(4292373395L);
        colorSteel = DrawOptions.fromArgb(4283577501L);
        colorForest = DrawOptions.fromArgb(4278617244L);
        colorRose = DrawOptions.fromArgb(4290416128L);
        colorIvory = DrawOptions.fromArgb(4292086282L);
        colorFog = DrawOptions.fromArgb(4280583639L);
        // colorCoal, colorGreenBright and colorGreenAccent share one literal and are therefore
        // equal; TextColors.textCode repeats it.
        colorCoal = DrawOptions.fromArgb(4278226689L);
        int i = ColorValue.initMarker;
        // colorDefault is the only field here not built from a literal; it takes whatever
        // ColorValue.defaultColor holds when this initialiser runs.
        colorDefault = ColorValue.defaultColor;
        colorGray = DrawOptions.fromArgb(4289374890L);
        // These two use fromArgbInt with int literals instead of fromArgb with longs.
        colorWhiteTranslucent = DrawOptions.fromArgbInt(1358954495);
        colorWhiteFaint = DrawOptions.fromArgbInt(822083583);
        colorGreenBright = DrawOptions.fromArgb(4278226689L);
        colorGreenMedium = DrawOptions.fromArgb(4281312305L);
        colorWhiteHalf = DrawOptions.fromArgb(2164260863L);
        colorYellow = DrawOptions.fromArgb(4294890537L);
        colorGreenAccent = DrawOptions.fromArgb(4278226689L);
        // colorRed's literal is repeated by TextColors.textLabel, and colorGrayMedium's by the
        // dark SurfaceColors.surfaceHigh and TextColors.textCaption.
        colorRed = DrawOptions.fromArgb(4289476921L);
        colorGrayMedium = DrawOptions.fromArgb(4286611584L);
    }
}
