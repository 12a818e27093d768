/*
 * Builds two separate ordinal-to-case tables in one static block. InjuryStatus maps Out, Doubtful,
 * Questionable and Unknown to 1 through 4. InjuryPractice maps Limited, Full, None and Unknown to
 * 1 through 4. The same number means a different constant in each table.
 */
package app.brinolin;

import com.selterex.domain.response.InjuryPractice;
import com.selterex.domain.response.InjuryStatus;

public abstract class InjuryMap {
    public static final int[] $SwitchMap$com$selterex$domain$response$InjuryStatus;
    public static final int[] $SwitchMap$com$selterex$domain$response$InjuryPractice;

    static {
        // In the first table each listed status gets its place in this list, and any other status
        // keeps 0.
        int[] iArr = new int[InjuryStatus.values().length];
        try {
            iArr[InjuryStatus.Out.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[InjuryStatus.Doubtful.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[InjuryStatus.Questionable.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[InjuryStatus.Unknown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selterex$domain$response$InjuryStatus = iArr;
        // The second table is sized and filled on its own, so a NoSuchFieldError here affects only
        // one practice slot.
        int[] iArr2 = new int[InjuryPractice.values().length];
        try {
            iArr2[InjuryPractice.Limited.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[InjuryPractice.Full.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[InjuryPractice.None.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[InjuryPractice.Unknown.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selterex$domain$response$InjuryPractice = iArr2;
    }
}
