/*
 * Gives access to one database, switches write-ahead logging on or off, and releases it through
 * close.
 */
package sqlite;

import java.io.Closeable;

import database.SupportDatabase;

public interface OpenHelper extends Closeable {
    SupportDatabase getDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
