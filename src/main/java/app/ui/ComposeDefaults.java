/*
 * Creates one ScopedValue at class load from an a0_2 built with 12.
 */
package app.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a0_2;

import app.functions2.ScopedValue;

public abstract class ComposeDefaults {
    public static final ScopedValue defaultSpec;

    static {
        a0_2 mapper = new a0_2(12);
        defaultSpec = new ScopedValue(mapper);
    }
}
