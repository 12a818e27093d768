package app.buffer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n_2;

public abstract class Base642 {
    public static final byte[] alphabet;

    static {
        // Reads a static field so that ImmutableBytes is initialized first.
        ImmutableBytes unused = ImmutableBytes.DEFAULT;
        // Only the bytes of the standard alphabet are kept, with '+' and '/' last.
        alphabet = n_2.n("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        n_2.n("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
