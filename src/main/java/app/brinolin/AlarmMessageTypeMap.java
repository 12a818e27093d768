/*
 * Maps each AlarmMessage.Type ordinal to a case number; only Update gets 1, and every other slot
 * stays at the default 0.
 */
package app.brinolin;

import com.selterex.domain.model.alarm.AlarmMessage;

public abstract class AlarmMessageTypeMap {
    public static final int[] $SwitchMap$com$selterex$domain$model$alarm$AlarmMessage$Type;

    static {
        int[] iArr = new int[AlarmMessage.Type.values().length];
        try {
            iArr[AlarmMessage.Type.Update.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selterex$domain$model$alarm$AlarmMessage$Type = iArr;
    }
}
