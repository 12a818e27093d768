/*
 * Builds eighteen text colours from a ThemePalette and keeps the palette itself. Seven ignore
 * isLight: textPrimary is Colors.colorWhite, textSecondary comes from fromArgbInt, and the rest
 * are fixed literals; the other eleven choose between a light and a dark value.
 */
package app.theme;

import b2.DrawOptions;

public final class TextColors {
    public final long textPrimary;
    public final long textSecondary;
    public final long textTertiary;
    public final long textDisabled;
    public final long textHint;
    public final long textLink;
    public final long textError;
    public final long textSuccess;
    public final long textWarning;
    public final long textInverse;
    public final long textMuted;
    public final long textCode;
    public final long textHeader;
    public final long textCaption;
    public final long textLabel;
    public final long textOnDark;
    public final long textOnLight;
    public final long textFooter;
    public final ThemePalette palette;

    public TextColors(ThemePalette themePalette) {
        this.palette = themePalette;
        this.textPrimary = Colors.colorWhite;
        this.textSecondary = DrawOptions.fromArgbInt(2013265919);
        this.textTertiary = DrawOptions.fromArgb(4293690925L);
        // textDisabled and textOnDark share one literal, so they are equal on every palette.
        this.textDisabled = DrawOptions.fromArgb(4294949376L);
        this.textHint = themePalette.isLight ? DrawOptions.fromArgb(4289967027L) : DrawOptions.fromArgb(4287730065L);
        this.textLink = themePalette.isLight ? DrawOptions.fromArgb(4289440683L) : DrawOptions.fromArgb(4287730065L);
        // On light palettes textError and textMuted share a literal, and on dark ones textHint and
        // textLink do.
        this.textError = themePalette.isLight ? DrawOptions.fromArgb(4284506208L) : DrawOptions.fromArgb(4289769648L);
        this.textSuccess = DrawOptions.fromArgb(themePalette.isLight ? 4286545791L : 4288716960L);
        this.textWarning = DrawOptions.fromArgb(themePalette.isLight ? 4289440683L : 4285559159L);
        // textInverse is black on light palettes and white on dark, while textPrimary is white on
        // both.
        this.textInverse = themePalette.isLight ? Colors.colorBlack : Colors.colorWhite;
        this.textMuted = themePalette.isLight ? DrawOptions.fromArgb(4284506208L) : DrawOptions.fromArgb(4292861919L);
        this.textOnDark = DrawOptions.fromArgb(4294949376L);
        this.textOnLight = DrawOptions.fromArgb(themePalette.isLight ? 4293585642L : 4282006074L);
        this.textHeader = DrawOptions.fromArgb(themePalette.isLight ? 4283453520L : 4293848814L);
        this.textCaption = themePalette.isLight ? DrawOptions.fromArgb(4289769648L) : DrawOptions.fromArgb(4286611584L);
        // textCode and textLabel repeat the literals of Colors.colorCoal and Colors.colorRed by
        // value only; editing Colors leaves them unchanged.
        this.textCode = DrawOptions.fromArgb(4278226689L);
        this.textLabel = DrawOptions.fromArgb(4289476921L);
        this.textFooter = DrawOptions.fromArgb(themePalette.isLight ? 4287664272L : 4285558896L);
    }
}
