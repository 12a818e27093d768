/*
 * A q0_2 result with zero width and height, the shared map mp.t_2.a, and a b() that does nothing.
 * LazyDefaults uses it to build its empty layout.
 */
package compose.lazy;

import java.util.Map;

import r2.q0_2;

public final class EmptyLayoutInfo implements q0_2 {
    @Override // r2.q0_2
    public final Map a() {
        return mp.t_2.a;
    }

    @Override // r2.q0_2
    public final void b() {
    }

    @Override // r2.q0_2
    public final int getHeight() {
        return 0;
    }

    @Override // r2.q0_2
    public final int getWidth() {
        return 0;
    }
}
