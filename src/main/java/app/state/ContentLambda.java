/*
 * Composes navigation content for an AlarmState and a content function, picked by caseIndex. The
 * two-argument constructor gives case 0, which calls ImmutableListsKt.NavigatorRow with
 * Modifier.Companion, 26, true and the content when c.O accepts the changed bits, and calls c.R
 * otherwise. Every other caseIndex calls NavigatorBody with the result of i1.b_2.C(1).
 */
package app.state;

import app.navigation.ImmutableListsKt;

import app.schedule.items.AlarmState;

import app.functions.l_2;

import app.functions2.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class ContentLambda implements Function2 {
    public final int caseIndex;
    public final AlarmState navigator;
    public final l_2 content;

    public ContentLambda(AlarmState navigator, l_2 content) {
        this.caseIndex = 0;
        this.navigator = navigator;
        this.content = content;
    }

    /**
     * flags is dropped; the caseIndex argument picks the branch, and cases 1 and above behave the
     * same.
     */
    public ContentLambda(AlarmState navigator, l_2 content, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navigator = navigator;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (caseIndex) {
            case 0: {
                r_2 c = (r_2) composer;
                // c.O gets bit 0 of changed and whether its low two bits differ from 2: changed 1
                // gives 1 and true, while changed 6 gives 0 and false.
                if (c.O(((Integer) changed).intValue() & 1, ((((Integer) changed).intValue() & 3) != 2))) {
                    ImmutableListsKt.NavigatorRow(this.navigator, Modifier.Companion, 26, true, this.content, c, 3504);
                } else {
                    c.R();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                r_2 c = (r_2) composer;
                ((Integer) changed).getClass();
                int flags = i1.b_2.C(1);
                ImmutableListsKt.NavigatorBody(this.navigator, this.content, c, flags);
                return Unit.INSTANCE;
            }
            default: {
                r_2 c = (r_2) composer;
                ((Integer) changed).getClass();
                int flags = i1.b_2.C(1);
                ImmutableListsKt.NavigatorBody(this.navigator, this.content, c, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
