/*
 * Builds a lookup table from an AdLoadListener constant's ordinal to a branch number used by
 * switch statements. The table is filled once, when the class is initialized.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.AdLoadListener;

// Maps handler event ordinals to switch case indices.
public abstract class RendererEventMapping {
    public static final int[] $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$AdLoadListener;

    static {
        int[] is = new int[AdLoadListener.values().length];
        // Ordinal 1 maps to 1 and ordinal 0 maps to 2. Any other ordinal keeps the array default
        // of 0.
        is[1] = 1;
        is[0] = 2;
        $SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$AdLoadListener = is;
    }
}
