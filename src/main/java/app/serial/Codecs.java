/*
 * Builds four static serialization objects once, at class load: two codecs from a0_2 schemas and
 * two formats from FailureResult values. PlatformSupport.modern picks the implementation for all
 * four: MultiRoleHolder and DataHolder when it is true, ActivityHolder and TaggedHolder otherwise.
 */
package app.serial;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.a0_2;

import app.store.ActivityHolder;
import app.store.DataHolder;
import app.store.MultiRoleHolder;
import app.store.TaggedHolder;
import app.ui.topbar.FailureResult;

import serialcache.FilterTypeA;
import serialcache.InstantContinuation;
import serialcache.PlatformSupport;

public abstract class Codecs {
    public static final InstantContinuation formatA;
    public static final FilterTypeA codecA;
    public static final InstantContinuation formatB;
    public static final FilterTypeA codecB;

    static {
        // Each holder type is picked by what the platform supports.
        a0_2 schema1 = new a0_2(10);
        boolean modern = PlatformSupport.modern;
        codecA = modern ? new MultiRoleHolder(schema1) : new ActivityHolder(schema1);
        a0_2 schema2 = new a0_2(11);
        codecB = modern ? new MultiRoleHolder(schema2) : new ActivityHolder(schema2);
        // The two formats are built from FailureResult instances that differ only in their first
        // argument, 11 or 12.
        FailureResult ser1 = new FailureResult(11, (byte) 0);
        formatA = modern ? new DataHolder(ser1) : new TaggedHolder(ser1);
        FailureResult ser2 = new FailureResult(12, (byte) 0);
        formatB = modern ? new DataHolder(ser2) : new TaggedHolder(ser2);
    }
}
