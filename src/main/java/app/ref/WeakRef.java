/*
 * WeakReference subclass whose only constructor passes the referent straight through.
 */
package app.ref;

import java.lang.ref.WeakReference;

public final class WeakRef extends WeakReference {
    public WeakRef(Object object) {
        super(object);
    }
}
