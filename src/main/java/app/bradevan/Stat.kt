/*
 * Pairs an optional label with a required display value.
 */
package app.bradevan

data class Stat(val label: String?, val value: String)
