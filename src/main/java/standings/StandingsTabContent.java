/*
 * Page body for the standings TabPager, called with a page index, a Composer and change flags. It
 * looks the page up in the standings tabs and builds a table layout state from that tab's
 * ScrollableTableState. It then renders the section with a remembered ActionLambda of kind 0 for
 * scrolling. A page with no tab, or a tab with no state, opens and closes an empty group.
 */
package standings;

import kotlin.Unit;

import display.TableTheme;

import functions.Lambda1;
import functions.Lambda3;

import listing.ListLookup;

import pager.TabPagerState;

import androidx.compose.runtime.Composer;
import app.functions2.ComposerCompanion;

import scope.TaskScope;

import app.settings2.ScreenSizeHelper;

import app.scrolltable.ScrollableTableLayoutState;
import app.scrolltable.ScrollableTableState;
import app.scrolltable.TableContent;

public final class StandingsTabContent implements Lambda3 {
    public final Standings standings;
    public final TableTheme theme;
    public final ScreenSizeHelper screenSizeHelper;
    public final TabPagerState pagerState;
    public final TaskScope scope;
    public final Lambda1 onDismiss;

    public StandingsTabContent(Standings standings, TableTheme theme, ScreenSizeHelper screenSizeHelper, TabPagerState pagerState, TaskScope scope, Lambda1 onDismiss) {
        this.standings = standings;
        this.theme = theme;
        this.screenSizeHelper = screenSizeHelper;
        this.pagerState = pagerState;
        this.scope = scope;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object pageArg, Object composerArg, Object flagsArg) {
        int page = (Integer) pageArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) flagsArg;
        // Only when the caller left bits 1 and 2 unset does this ask the composer whether the page
        // changed. It records 4 for changed and 2 for unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changedInt(page) ? 4 : 2;
        }
        // Masking with 19 covers the page bits and bit 16. A value of exactly 18 gives false for
        // the second argument, and shouldCompose then decides whether to skip.
        if (composer.shouldCompose(changed & 1, (changed & 19) != 18)) {
            // An index outside the list gives null from getOrNull, and a null tab and a null table
            // state both take the empty branch.
            Tab tab = (Tab) ListLookup.getOrNull(page, this.standings.tabs);
            ScrollableTableState tableState = tab != null ? tab.state : null;
            if (tableState == null) {
                // Each branch opens a group under its own key, and the single endGroup call below
                // closes whichever one was started.
                composer.startReplaceableGroup(-1711826360);
            } else {
                composer.startReplaceableGroup(-1711826359);
                ScrollableTableLayoutState layoutState = TableContent.buildTableState(tableState, this.theme, this.screenSizeHelper, composer);
                TabPagerState pagerState = this.pagerState;
                // The scroll callback is rebuilt only when the pager state or scope changed, or on
                // first composition. Otherwise the stored instance is reused.
                boolean stateChanged = composer.changed(pagerState) | composer.changedInstance(this.scope);
                Object remembered = composer.rememberedValue();
                if (stateChanged || remembered == ComposerCompanion.Empty) {
                    remembered = new ActionLambda(pagerState, this.scope, 0);
                    composer.updateRememberedValue(remembered);
                }
                // onDismiss is passed as the sixth argument here, with null in the second
                // position, the reverse of the kind 2 branch in StandingsContent.
                TableContent.renderSection(layoutState, null, (Lambda1) remembered, 0L, 0L, this.onDismiss, composer, 0, 26);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
