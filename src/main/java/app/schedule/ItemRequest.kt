/*
 * Declares a three-way Auto, On, Off choice for one setting.
 */
package app.schedule

/**
 * The dark mode setting: follow the system, always on, always off.
 */
enum class ItemRequest {
    Auto,
    On,
    Off,
}
