/*
 * Function2 wrapper that calls one of two composables with a Composer and the stored flags, chosen
 * by kind. Kind 0 calls ComposeViewUtils.BackHandler with a flag and a content lambda. Kind 1
 * calls FilterComposables.SelectedCheck with a CachedItem and a selection flag. Both cases return
 * UnitValue.INSTANCE.
 */
package app.ui;

import app.functions2.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.schedule.filter.FilterComposables;
import app.ui.compose.ComposeViewUtils;

import items.CachedItem;

import kotlin.jvm.functions.Function2;

import results.UnitValue;

public final class WrappedFunction2 implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final int flags;

    public WrappedFunction2(boolean onBack, Function2 content, int flags) {
        this.kind = 0;
        this.flag = onBack;
        this.target = content;
        this.flags = flags;
    }

    public WrappedFunction2(CachedItem item, boolean isSelected, int flags) {
        this.kind = 1;
        this.target = item;
        this.flag = isSelected;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int flags;
        switch (this.kind) {
            case 0:
                Function2 content = (Function2) this.target;
                int flags2 = this.flags;
                ((Integer) arg2).getClass();
                // The flags passed on are the stored ones with the lowest bit set, run through
                // updateChangedFlags; for example, stored flags 6 become 7 before that call.
                flags = ComposeUtils.updateChangedFlags(flags2 | 1);
                ComposeViewUtils.BackHandler(this.flag, content, (Composer) arg1, flags);
                break;
            default:
                CachedItem item = (CachedItem) this.target;
                flags = this.flags;
                ((Integer) arg2).intValue();
                int flags3 = ComposeUtils.updateChangedFlags(flags | 1);
                FilterComposables.SelectedCheck(item, this.flag, (Composer) arg1, flags3);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
