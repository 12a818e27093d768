package tokens

import app.theme.ThemePalette

/** Tokens taken from a palette while it is built; nothing reads them yet. */
class PaletteTokens(val palette: ThemePalette)
