/*
 * Calls StatLeadersDetailKt.StatLeadersDetailContent with a stored owner state, header and body,
 * in one of two ways set by the constructor. The four-argument constructor gives case 0, which
 * always makes the call with i1.b_2.C(1). The three-argument one gives case 1, which makes the
 * call with 0 only when h1.O accepts the changed bits and calls h1.R otherwise.
 */
package app.data.stats;

import app.functions.l_2;

import app.functions2.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PairedSectionLambda implements Function2 {
    public final int caseIndex;
    public final StatLeadersDetailState owner;
    public final l_2 header;
    public final l_2 body;

    /**
     * The flags argument is not stored; only the choice of constructor affects invoke.
     */
    public PairedSectionLambda(StatLeadersDetailState owner, l_2 header, l_2 body, int flags) {
        this.caseIndex = 0;
        this.owner = owner;
        this.header = header;
        this.body = body;
    }

    public PairedSectionLambda(StatLeadersDetailState owner, l_2 header, l_2 body) {
        this.caseIndex = 1;
        this.owner = owner;
        this.header = header;
        this.body = body;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.caseIndex) {
            case 0:
                r_2 h = (r_2) composer;
                ((Integer) changed).getClass();
                StatLeadersDetailKt.StatLeadersDetailContent(this.owner, this.header, this.body, h, i1.b_2.C(1));
                return Unit.INSTANCE;
            default:
                r_2 h1 = (r_2) composer;
                // h1.O gets bit 0 of changed and whether its low two bits differ from 2: changed 3
                // gives 1 and true, while changed 2 gives 0 and false.
                if (h1.O(((Integer) changed).intValue() & 1, ((((Integer) changed).intValue() & 3) != 2))) {
                    StatLeadersDetailKt.StatLeadersDetailContent(this.owner, this.header, this.body, h1, 0);
                } else {
                    h1.R();
                }
                return Unit.INSTANCE;
        }
    }
}
