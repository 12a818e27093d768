/*
 * Adds a setter to the read contract; it receives the receiver, the property and the new value.
 */
package app.delegate;

import kotlin.reflect.KProperty;

public interface ReadWriteDelegate extends ReadOnlyDelegate {
    void setValue(Object obj, KProperty kProperty, Object obj2);
}
