/*
 * Binds typed values or null to numbered parameters of a statement; close comes from Closeable.
 */
package sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    void bindDouble(int index, double value);

    void bindNull(int index);

    void bindString(int index, String value);
}
