package callbacks

import app.theme.ThemePalette

/** Layout tokens of a palette, by variant; nothing reads them yet. */
class PaletteCallback(val palette: ThemePalette, val variant: Int)
