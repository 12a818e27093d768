/*
 * Ensures its caller runs on the Android main thread and throws IllegalStateException otherwise.
 */
package app.viewmodel;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

import wr.g_2;

public final class MainThreadGuard {
    public final HashSet entries = new HashSet();

    public final void assertMainThread() {
        // Caches the main looper's thread in a shared static on first use, so later checks compare
        // references only.
        if (g_2.b == null) {
            g_2.b = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != g_2.b) {
            throw new IllegalStateException("Must be called on the Main thread.");
        } else {
            Iterator iterator = this.entries.iterator();
            if (iterator.hasNext()) {
                iterator.next().getClass();
                throw new ClassCastException();
            }
        }
    }
}
