package compose.lazy;

import compose.lazy.s_2;
import compose.lazy.t_2;

import h0.l0_2;

import java.util.List;

public final class ScrollTarget {
    public int index;
    public l0_2 item;
    public boolean enabled;
    public int offset;
    public float fraction;

    // Index right beside the visible items, on the side chosen by forward
    public static int adjacentIndex(s_2 layoutInfo, boolean forward) {
        // Forward adds one to the a of the entry picked from k; backward subtracts one
        if (forward) {
            return ((t_2) mp.n_2.C0((List) layoutInfo.k)).a + 1;
        }
        return ((t_2) mp.n_2.t0((List) layoutInfo.k)).a - 1;
    }
}
