/*
 * Supplies a property's value on read, given the receiver object and the property's metadata.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface ReadOnlyDelegate {
    Object getValue(Object obj, KProperty kProperty);
}
