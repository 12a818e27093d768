/*
 * Implements yg.b_2 with an empty body and declares no members.
 */
package app.inject;

public final class NoOpModule implements yg.b_2 {
}
