/*
 * A Widget variant tagged "more" that carries one int number. Equality, hash and toString all
 * depend only on number. The two-int constructor takes a bitmask of the fields seen as its first
 * argument and refuses to build an instance when number is missing from that mask.
 */
package app.widget;

import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@dr.f_2("more")
@dr.g_2
public final class WidgetMore implements Widget {
    @NotNull
    public static final WidgetMoreCompanion Companion = new WidgetMoreCompanion();
    public final int number;

    public WidgetMore(int number) {
        this.number = number;
    }

    // deserialization constructor: fails when the required field was not seen
    public WidgetMore(int i, int i2) {
        // Bit 0 stands for number. For example, i = 0 throws a missing-field exception, while i =
        // 1 or i = 3 stores i2.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, WidgetMoreSerializer.INSTANCE.getDescriptor());
            // The call above always throws, so this line is never reached and number is never left
            // unassigned.
            throw null;
        }
        this.number = i2;
    }

    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            z = true;
        } else if (!(obj instanceof WidgetMore)) {
            z = false;
        } else {
            WidgetMore widgetMore = (WidgetMore) obj;
            z = this.number == widgetMore.number;
        }
        return z;
    }

    public final int hashCode() {
        return Integer.hashCode(this.number);
    }

    public final String toString() {
        return "WidgetMore(number=" + this.number + ")";
    }
}
