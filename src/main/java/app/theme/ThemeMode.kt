package app.theme

/** Light or dark colours: the stored "mode" setting, Auto following the system. */
enum class ThemeMode {
    Auto,
    Light,
    Dark,
}
