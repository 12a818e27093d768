/*
 * Two-value enum; reordering its entries changes the order-based stored form.
 */
package app.schedule

/**
 * The temperature unit setting; stored as "f" and "c" by declaration order.
 */
enum class TeamMode {
    Fahrenheit,
    Celsius,
}
