/*
 * Holds one mutable string field, which starts as null and is unchecked.
 */
package app.coroutines;

public final class HeaderHolder {

    public String value;

    public HeaderHolder() {
    }

}
