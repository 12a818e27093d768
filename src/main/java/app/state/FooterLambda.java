/*
 * Composes the team favorites footer for a TeamFavoriteState. The one-argument constructor selects
 * case 1, which calls TeamFavoritesKt.FavoritesFooter with d_2.i(Modifier.Companion, 28) when c.O
 * accepts the changed bits, and calls c.R otherwise. Case 0 and any other value call
 * FavoritesFooterContent with i1.b_2.C(1). Every branch breaks to the single return of Unit.
 */
package app.state;

import androidx.compose.foundation.layout.d_2;

import app.favorites.TeamFavoritesKt;

import app.schedule.items.TeamFavoriteState;

import app.functions2.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;


public final class FooterLambda implements Function2 {
    public final int caseIndex;
    public final TeamFavoriteState model;

    public FooterLambda(TeamFavoriteState model) {
        this.caseIndex = 1;
        this.model = model;
    }

    /**
     * flags is not stored; passing caseIndex 1 here gives the same branch as the one-argument
     * constructor.
     */
    public FooterLambda(TeamFavoriteState model, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.caseIndex;
        r_2 c = (r_2) composer;
        Integer num = (Integer) changed;
        switch (i) {
            case 0: {
                num.getClass();
                int flags = i1.b_2.C(1);
                TeamFavoritesKt.FavoritesFooterContent(this.model, c, flags);
                break;
            }
            case 1:
                // changed 2 passes 0 and false to c.O, since 2 & 3 equals 2; changed 3 passes 1
                // and true.
                if (c.O(num.intValue() & 1, ((num.intValue() & 3) != 2))) {
                    Modifier modifier = d_2.i(Modifier.Companion, 28);
                    TeamFavoritesKt.FavoritesFooter(this.model, modifier, true, c, 432);
                } else {
                    c.R();
                }
                break;
            default: {
                num.getClass();
                int flags = i1.b_2.C(1);
                TeamFavoritesKt.FavoritesFooterContent(this.model, c, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
