/*
 * Calls a block composable with stored arguments. Cases 0 and 1 call ImmutableListsKt.StyledBlock
 * with an AlarmState, and the default case calls dq.a.ButtonBar with a ButtonBarState. Each branch
 * sets bit 0 of the stored flags, passes the result through i1.b_2.C and forwards extraFlags
 * unchanged.
 */
package app.state;

import app.callback.ButtonBarState;

import app.navigation.ImmutableListsKt;

import app.schedule.items.AlarmState;

import app.functions.l_2;

import app.functions2.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class StyledBlockLambda implements Function2 {
    public final int caseIndex;
    public final Modifier theme;
    public final float weight;
    /**
     * Typed Object because it holds an AlarmState from the first constructor or a ButtonBarState
     * from the second; each branch casts it back.
     */
    public final Object items;
    public final l_2 content;
    public final int flags;
    public final int extraFlags;

    /**
     * caseIndex must be 0 or 1 here, because any other value reaches the default branch, which
     * casts items to ButtonBarState.
     */
    public StyledBlockLambda(Modifier theme, float weight, AlarmState items, l_2 content, int flags, int extraFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.theme = theme;
        this.weight = weight;
        this.items = items;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public StyledBlockLambda(Modifier theme, ButtonBarState items, l_2 content, float weight, int flags, int extraFlags) {
        // Fixed to 2 so that invoke takes the ButtonBar branch, which matches the ButtonBarState
        // stored in items.
        this.caseIndex = 2;
        this.theme = theme;
        this.items = items;
        this.content = content;
        this.weight = weight;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                AlarmState items = (AlarmState) this.items;
                r_2 c = (r_2) composer;
                ((Integer) changed).getClass();
                // OR with 1 sets bit 0: stored flags 6 become 7, while 7 stays 7.
                int flags = i1.b_2.C(this.flags | 1);
                ImmutableListsKt.StyledBlock(this.theme, this.weight, items, this.content, c, flags, this.extraFlags);
                return Unit.INSTANCE;
            case 1:
                AlarmState items2 = (AlarmState) this.items;
                r_2 c2 = (r_2) composer;
                ((Integer) changed).getClass();
                int flags2 = i1.b_2.C(this.flags | 1);
                ImmutableListsKt.StyledBlock(this.theme, this.weight, items2, this.content, c2, flags2, this.extraFlags);
                return Unit.INSTANCE;
            default:
                ButtonBarState items3 = (ButtonBarState) this.items;
                r_2 c3 = (r_2) composer;
                ((Integer) changed).getClass();
                int flags3 = i1.b_2.C(this.flags | 1);
                // ButtonBar takes weight after content, unlike StyledBlock, following the second
                // constructor's parameter order.
                dq.a.ButtonBar(this.theme, items3, this.content, this.weight, c3, flags3, this.extraFlags);
                return Unit.INSTANCE;
        }
    }
}
