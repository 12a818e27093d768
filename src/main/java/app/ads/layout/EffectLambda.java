/*
 * One Function2 class that serves as three different callbacks, chosen by which constructor was
 * used. Each constructor fixes kind and stores a long id plus two objects, and ignores its
 * trailing int. invoke casts the first argument to r_2 and unboxes the second argument without
 * using its value. It then derives a flag through i1.b_2.C and forwards the stored fields to the
 * matching render call, returning Unit.
 */
package app.ads.layout;

import androidx.compose.ui.text.TextStyle;

import app.functions2.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import q1.d_2;

import rows.RowRenderer;

import sections.SectionData;

import androidx.compose.ui.Modifier;

public final class EffectLambda implements Function2 {
    /**
     * Set only by the constructors, to 0, 1 or 2; invoke sends any value other than 0 or 1 to the
     * RowRenderer branch.
     */
    public final int kind;
    public final long id;
    public final Object target;
    public final Object payload;

    public EffectLambda(Modifier modifier, long j, GameUiState gameUiState, int i) {
        this.kind = 0;
        this.target = modifier;
        this.id = j;
        this.payload = gameUiState;
    }

    public EffectLambda(long j, TextStyle cacheStore, d_2 composableLambda, int i) {
        this.kind = 1;
        this.id = j;
        this.target = cacheStore;
        this.payload = composableLambda;
    }

    public EffectLambda(SectionData sectionData, Modifier modifier, long j, int i) {
        this.kind = 2;
        this.payload = sectionData;
        this.target = modifier;
        this.id = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                r_2 composer = (r_2) obj;
                ((Integer) obj2).intValue();
                // Branches 0 and 2 pass 1 to C, while branch 1 passes 385; the result becomes the
                // last argument of each render call.
                int nextChangedFlag = i1.b_2.C(1);
                PlayerProfileScreen.renderHeaderRow((Modifier)this.target, this.id, (GameUiState)this.payload, composer, nextChangedFlag);
                return Unit.INSTANCE;
            case 1:
                r_2 composer1 = (r_2) obj;
                ((Integer) obj2).intValue();
                int nextChangedFlag1 = i1.b_2.C(385);
                g1.k.a(this.id, (TextStyle)this.target, (d_2)this.payload, composer1, nextChangedFlag1);
                return Unit.INSTANCE;
            default:
                r_2 composer2 = (r_2) obj;
                ((Integer) obj2).intValue();
                int nextChangedFlag2 = i1.b_2.C(1);
                RowRenderer.render((SectionData)this.payload, (Modifier)this.target, this.id, composer2, nextChangedFlag2);
                return Unit.INSTANCE;
        }
    }
}
