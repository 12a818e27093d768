/*
 * Creates one shared t2_2 pool at class initialization from an a0_2 built with 5.
 */
package app.render;

import app.functions2.t2_2;
import y0.a0_2;

public abstract class DefaultPoolHolder {
    public static final t2_2 pool;

    static {
        a0_2 defaultValue = new a0_2(5);
        pool = new t2_2(defaultValue);
    }
}
