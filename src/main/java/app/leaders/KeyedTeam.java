package app.leaders;

/**
 * Adds no members to Keyed; it only marks a narrower kind of Keyed.
 */
public interface KeyedTeam extends Keyed {
}
