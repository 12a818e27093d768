/*
 * Reads item counts and indices from the current layout info of an a0_2 state, calling state.h()
 * afresh in each method.
 */
package compose.lazy;

import app.compose.lambda.n1_2;

import compose.lazy.a0_2;
import compose.lazy.s_2;
import compose.lazy.t_2;

import app.functions2.g1_2;

import java.util.Collection;
import java.util.List;

public final class LazyItemProvider implements h0.p_2 {
    public final a0_2 state;

    public LazyItemProvider(a0_2 state) {
        this.state = state;
    }

    @Override // h0.p_2
    public final int a() {
        return this.state.h().n;
    }

    @Override // h0.p_2
    public final int b() {
        a0_2 state = this.state;
        if (((List) state.h().k).isEmpty()) {
            return 0;
        }
        s_2 layoutInfo = state.h();
        // With Vertical orientation this takes the low 32 bits of e(); otherwise it takes the high
        // 32 bits.
        int i = (int) (layoutInfo.o == n1_2.Vertical ? layoutInfo.e() & 4294967295L : layoutInfo.e() >> 32);
        int i2 = ze.b_2.D(state.h());
        if (i2 != 0) {
            // For example, 1000 / 250 gives 4. 100 / 250 gives 0, which, like a divisor of 0,
            // falls through to return 1.
            int i3 = i / i2;
            if (i3 >= 1) {
                return i3;
            }
        }
        return 1;
    }

    @Override // h0.p_2
    public final boolean c() {
        return !((Collection) this.state.h().k).isEmpty();
    }

    @Override // h0.p_2
    public final int d() {
        return Math.max(0, ((g1_2) this.state.e.b).k());
    }

    @Override // h0.p_2
    public final int e() {
        // Caps the index of the item that mp.n_2.C0 picks at a() - 1; for example, a() 10 and
        // index 12 give 9.
        return Math.min(a() - 1, ((t_2) mp.n_2.C0((List) this.state.h().k)).a);
    }
}
