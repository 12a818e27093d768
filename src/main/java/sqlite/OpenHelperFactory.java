/*
 * Builds an OpenHelper from a Configuration; each call to create yields one helper.
 */
package sqlite;

public interface OpenHelperFactory {
    OpenHelper create(Configuration configuration);
}
