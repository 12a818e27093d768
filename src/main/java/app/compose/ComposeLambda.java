/*
 * Adapts the top bar action composables to a two-argument Kotlin function. The stored case index
 * chooses BackButton, MenuButton or ShareButton, and the stored block is handed to that button
 * together with the incoming composer. Cases 0 to 7 first call composer.O with values derived from
 * the second argument and call composer.R instead of the button when O returns false. Case 8, case
 * 9 and the default branch call the button directly.
 */
package app.compose;

import kotlin.jvm.functions.Function2;

/**
 * Composable callback that picks one of the top bar buttons by case index.
 */
public final class ComposeLambda implements Function2 {

    /**
     * Selects the button: 0, 1, 4, 6 and 9 give BackButton, 8 gives ShareButton, and 2, 3, 5, 7
     * and every other value, negatives included, give MenuButton.
     */
    public final int caseIndex;
    public final kotlin.jvm.functions.Function0 block;

    /**
     * The leading int is ignored, so this constructor stores exactly the same two fields as the
     * two-argument one.
     */
    public ComposeLambda(int unused, int caseIndex, kotlin.jvm.functions.Function0 block) {
        this.caseIndex = caseIndex;
        this.block = block;
    }

    public ComposeLambda(int caseIndex, kotlin.jvm.functions.Function0 block) {
        this.caseIndex = caseIndex;
        this.block = block;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Both arguments are cast without checks, so a composer of another type or a non-Integer
        // second argument throws ClassCastException.
        i1.r_2 composer = (i1.r_2) o;
        Integer changed = (Integer) o2;

        switch (caseIndex) {
            case 0:
                // For changed = 2 the call is O(0, false) because 2 & 3 is 2; for changed = 3 it
                // is O(1, true). The button is drawn only when O returns true.
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    app.ui.topbar.TopBarActions.BackButton(block, composer, 0);
                } else {
                    composer.R();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    app.ui.topbar.TopBarActions.BackButton(block, composer, 0);
                } else {
                    composer.R();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    app.ui.topbar.TopBarActions.MenuButton(block, composer, 0);
                } else {
                    composer.R();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    app.ui.topbar.TopBarActions.MenuButton(block, composer, 0);
                } else {
                    composer.R();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    app.ui.topbar.TopBarActions.BackButton(block, composer, 0);
                } else {
                    composer.R();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    app.ui.topbar.TopBarActions.MenuButton(block, composer, 0);
                } else {
                    composer.R();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    app.ui.topbar.TopBarActions.BackButton(block, composer, 0);
                } else {
                    composer.R();
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    app.ui.topbar.TopBarActions.MenuButton(block, composer, 0);
                } else {
                    composer.R();
                }
                return kotlin.Unit.INSTANCE;
            // Cases 8 to 10 skip the O/R check and pass i1.b_2.C(1) as the last argument instead
            // of 0.
            case 8:
                app.ui.topbar.TopBarActions.ShareButton(block, composer, i1.b_2.C(1));
                return kotlin.Unit.INSTANCE;
            case 9:
                app.ui.topbar.TopBarActions.BackButton(block, composer, i1.b_2.C(1));
                return kotlin.Unit.INSTANCE;
            default:
                app.ui.topbar.TopBarActions.MenuButton(block, composer, i1.b_2.C(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
