/*
 * Wraps one of two render calls as a two-argument callback, chosen by which constructor was used.
 * Each constructor records a kind along with two booleans and a target, and invoke switches on
 * that kind to cast the target back to its type. invoke passes its first argument through as r_2
 * and requires its second to be an Integer, and every call returns Unit.
 */
package app.ui.scoreanim;

import androidx.glance.appwidget.protobuf.y0_2;

import app.functions2.r_2;

import app.teamstats.Row;
import app.teamstats.StatsTables;

import kotlin.Unit;

import q1.d_2;

public final class BoolInvoker implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean enabled;
    public final Object target;
    public final boolean visible;

    /**
     * Kind 0 stores a d_2 target, and invoke forwards it with both flags to y0_2.d.
     */
    public BoolInvoker(boolean z, boolean z2, d_2 composableLambda, int i) {
        kind = 0;
        enabled = z;
        visible = z2;
        target = composableLambda;
    }

    /**
     * Kind 1 stores a Row, and invoke forwards it with both flags to StatsTables.drawRow.
     */
    public BoolInvoker(Row row, boolean z, boolean z2, int i) {
        kind = 1;
        target = row;
        enabled = z;
        visible = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the default branch, which casts target to Row. That cast is
        // only valid because the second constructor is the one that sets kind 1.
        switch (kind) {
            case 0:
                d_2 composableLambda = (d_2) target;
                r_2 composer = (r_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = i1.b_2.C(385);
                y0_2.d(enabled, visible, composableLambda, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Row row = (Row) target;
                r_2 composer2 = (r_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = i1.b_2.C(1);
                StatsTables.drawRow(row, enabled, visible, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
