/*
 * Marker interface with no members for table row identifiers; GameId is one implementation.
 */
package app.tablestats;

public interface RowId {
}
