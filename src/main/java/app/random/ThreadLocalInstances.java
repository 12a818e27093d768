package app.random;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import u2.n1_2;
import u2.r0_2;

import v9.e0_2;

/**
 * A ThreadLocal that gives each thread its own lazily built object, chosen by kind. Kind 0 gives a
 * Random, 1 a strict date format, 2 a pre-drawn SecureRandom and 3 an e0_2.R result built on the
 * thread's Choreographer and Looper. Any other kind gives an n1_2. Each value is created on a
 * thread's first get() and then reused on that thread.
 */
public final class ThreadLocalInstances extends ThreadLocal {
    public final int kind;

    public ThreadLocalInstances(int i) {
        this.kind = i;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return new Random();
            case 1:
                Locale locale = Locale.US;
                // SimpleDateFormat is not thread-safe, which is why each thread gets its own; the
                // US locale fixes the English day and month names.
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", locale);
                // Strict parsing rejects out-of-range fields such as day 32 instead of rolling
                // them over into the next month.
                dateFormat.setLenient(false);
                dateFormat.setTimeZone(mr.e_2.a_4);
                return dateFormat;
            case 2:
                SecureRandom secureRandom = new SecureRandom();
                // One draw at creation makes SecureRandom seed itself on the thread that owns it,
                // not on its first later use.
                secureRandom.nextLong();
                return secureRandom;
            case 3:
                Object key = r0_2.E;
                Choreographer choreographer = Choreographer.getInstance();
                Looper looper = Looper.myLooper();
                // Kind 3 must run on a thread with a Looper; otherwise an IllegalStateException is
                // thrown.
                if (looper == null) {
                    throw new IllegalStateException("no Looper on this thread");
                } else {
                    Handler handler = fs.a.Q(looper);
                    r0_2 frameClock = new r0_2(choreographer, handler);
                    return e0_2.R(frameClock, frameClock.D);
                }
            default:
                return new n1_2();
        }
    }
}
