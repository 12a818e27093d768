/*
 * Identifies a table row by game id. Two GameIds are equal exactly when their long ids match, and
 * hashCode uses Long.hashCode, so equal ids hash alike.
 */
package app.tablestats;

import strings.StringUtil;

public final class GameId implements RowId {
    public final long gameId;

    public GameId(long gameId) {
        this.gameId = gameId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof GameId)) {
            return false;
        }
        return this.gameId == ((GameId) other).gameId;
    }

    public final int hashCode() {
        return Long.hashCode(this.gameId);
    }

    public final String toString() {
        return StringUtil.surround("Game(gameId=", ")", this.gameId);
    }
}
