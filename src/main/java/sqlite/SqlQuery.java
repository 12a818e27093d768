/*
 * A query gives its SQL text through getSql and puts its argument values into a program through
 * bind.
 */
package sqlite;

public interface SqlQuery {
    String getSql();

    void bind(SqliteProgram program);
}
