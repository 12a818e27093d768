/*
 * Holds an immutable orientation preference: a requested Orientation plus whether the orientation
 * may change. Instances are compared by value, and the no-argument constructor produces the
 * default preference.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.orientation;

import unnamed.o_2;

public final class OrientationSettings {
    public final Orientation orientation;
    public final boolean allowOrientationChange;

    public OrientationSettings() {
        // The default is Orientation.None with orientation changes allowed.
        Orientation orientation = Orientation.None;
        this.orientation = orientation;
        this.allowOrientationChange = true;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrientationSettings)) {
            return false;
        }
        OrientationSettings that = (OrientationSettings) other;
        if (this.orientation != that.orientation) {
            return false;
        }
        return this.allowOrientationChange == that.allowOrientationChange;
    }

    public final int hashCode() {
        int i = this.orientation.hashCode();
        // The hash is 31 * orientation.hashCode() + Boolean.hashCode(allowOrientationChange). It
        // requires a non-null orientation, whereas equals handles null by reference comparison.
        return Boolean.hashCode(this.allowOrientationChange) + (i * 31);
    }

    public final String toString() {
        return o_2.n(new StringBuilder("OrientationSettings(orientation=").append(this.orientation)
                .append(", allowOrientationChange="), this.allowOrientationChange, ')');
    }

    /**
     * Stores both values as given, with no check on orientation.
     */
    public OrientationSettings(Orientation orientation, boolean allowOrientationChange) {
        this.orientation = orientation;
        this.allowOrientationChange = allowOrientationChange;
    }
}
