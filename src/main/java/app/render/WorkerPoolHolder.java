/*
 * Creates one shared t2_2 pool at class initialization from an a0_2 built with 6.
 */
package app.render;

import app.functions2.t2_2;
import y0.a0_2;

public abstract class WorkerPoolHolder {
    public static final t2_2 pool;

    static {
        a0_2 defaultValue = new a0_2(6);
        pool = new t2_2(defaultValue);
    }
}
