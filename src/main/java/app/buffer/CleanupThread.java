/*
 * Background thread that, under AdLoadListener.lock, repeatedly takes a listener from n_2.j() and
 * fires its timedOut callback after releasing the lock. It clears AdLoadListener.head and stops
 * once the value returned is the head itself.
 */
package app.buffer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n_2;

import java.util.concurrent.locks.ReentrantLock;

public final class CleanupThread extends Thread {
    @Override
    public final void run() {
        while (true) {
            try {
                while (true) {
                    ReentrantLock lock = AdLoadListener.lock;
                    lock.lock();
                    AdLoadListener timedout;
                    try {
                        timedout = n_2.j();
                        // Reaching the head means nothing is left to watch.
                        if (timedout == AdLoadListener.head) {
                            AdLoadListener.head = null;
                            return;
                        }
                    } finally {
                        lock.unlock();
                    }
                    // This runs after unlock, so timedOut is never called while the lock is held;
                    // a null result just starts another pass.
                    if (timedout != null) {
                        timedout.timedOut();
                    }
                }
            } catch (InterruptedException e) {
            }
        }
    }

    public CleanupThread(String name) {
        super(name);
    }
}
