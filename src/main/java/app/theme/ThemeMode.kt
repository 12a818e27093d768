/*
 * Lists the three light or dark choices the stored setting can take.
 */
package app.theme

/** Light or dark colours: the stored "mode" setting, Auto following the system (ThemeProvider reads the order). */
enum class ThemeMode {
    Auto,
    Dark,
    Light,
}
