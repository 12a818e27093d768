/*
 * Declares an empty interface with no methods; implementing it adds nothing but the type.
 */
package app.scoreboard.model;

public interface Marker {}
