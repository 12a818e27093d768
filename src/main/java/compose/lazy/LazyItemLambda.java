/*
 * Turns an Integer index into a value. Variant 0 returns the stored object for every index. Other
 * variants join the SerialDescriptor's e(index) and the h() of its g(index) with ": ".
 */
package compose.lazy;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class LazyItemLambda implements bq.l_2 {
    public final int variant;
    public final Object value;

    public LazyItemLambda(Object obj, int i) {
        this.variant = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // The unboxing runs for both variants, so a null or non-Integer argument throws even in
        // variant 0.
        int intValue = ((Integer) obj).intValue();
        switch (this.variant) {
            case 0:
                return this.value;
            default:
                SerialDescriptor serialDescriptor = (SerialDescriptor) this.value;
                return serialDescriptor.e(intValue) + ": " + serialDescriptor.g(intValue).h();
        }
    }
}
