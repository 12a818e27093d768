/*
 * One Function2 class that holds three composable bodies and picks one by kind, which each
 * constructor fixes. Kind 0 lays out the standings tabs in a TabPager whose pages are
 * StandingsTabContent. Kind 1 renders an odds section for a game. Kind 2 renders one table
 * section, with scroll and action callbacks kept in the composer's remembered slots. The Object
 * fields are reinterpreted per kind, so each constructor's choice of slot must match the casts in
 * that kind's branch, or invoke throws ClassCastException.
 */
package standings;

import app.callback.ButtonBarState;

import kotlin.Unit;

import display.TableTheme;

import functions.Lambda1;

import app.gamedetail2.GameContent;
import app.gamedetail2.OddsComposablesKt;

import kotlin.jvm.functions.Function2;

import lambdas.ComposableBlocks;

import pager.DefaultTabPagerState;
import pager.TabPagerState;

import app.functions2.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.functions2.ComposerCompanion;

import scope.TaskScope;

import app.settings2.ScreenSizeHelper;

import app.scrolltable.ScrollableTableLayoutState;
import app.scrolltable.TableContent;

import ui.tabs.TabPagerKt;

public final class StandingsContent implements Function2 {
    // selects which of the three composable bodies this lambda runs
    public final int kind;
    /**
     * Holds Standings for kind 0, GameContent for kind 1 and ScrollableTableLayoutState for kind
     * 2. The Object slots below are shared the same way.
     */
    public final Object target;
    public final Object state;
    public final Object onClick;
    public final Object onRefresh;
    public final Object onSelect;
    public final Lambda1 onDismiss;

    /**
     * Builds the odds-section variant. The flags argument is not kept.
     */
    public StandingsContent(GameContent gameContent, ButtonBarState buttonBarState, Lambda1 onDismiss, Lambda1 onClick, Lambda1 onRefresh, Lambda1 onSelect, int flags) {
        this.kind = 1;
        this.target = gameContent;
        this.state = buttonBarState;
        this.onDismiss = onDismiss;
        this.onClick = onClick;
        this.onRefresh = onRefresh;
        this.onSelect = onSelect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.kind) {
            case 0:
                Standings standings = (Standings) this.target;
                TabPagerState pagerState = (TabPagerState) this.state;
                TableTheme theme = (TableTheme) this.onClick;
                ScreenSizeHelper screenSizeHelper = (ScreenSizeHelper) this.onRefresh;
                TaskScope scope = (TaskScope) this.onSelect;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) flagsArg;
                // The second argument is false only when the low two bits of changed equal 2. The
                // composer's answer then decides between emitting the pager and skipping the
                // group.
                if (composer.shouldCompose(changed & 1, (changed & 3) != 2)) {
                    // Every page is drawn by a StandingsTabContent wrapped in a ComposableBlock
                    // keyed 1892894119. It shares the same pager state and scope that the pager
                    // itself uses.
                    TabPagerKt.TabPager(standings.tabs, pagerState, null, StandingsStyles.style, ComposableBlocks.create(1892894119, composer, new StandingsTabContent(standings, theme, screenSizeHelper, pagerState, scope, this.onDismiss)), composer, 221184, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                GameContent gameContent = (GameContent) this.target;
                ButtonBarState buttonBarState = (ButtonBarState) this.state;
                Lambda1 onClickAction = (Lambda1) this.onClick;
                Lambda1 onRefreshAction = (Lambda1) this.onRefresh;
                Lambda1 onSelectAction = (Lambda1) this.onSelect;
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // onDismiss goes in the third position, ahead of the three callbacks read from the
                // Object slots.
                OddsComposablesKt.OddsSection(gameContent, buttonBarState, this.onDismiss, onClickAction, onRefreshAction, onSelectAction, composer2, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
            default:
                ScrollableTableLayoutState tableState = (ScrollableTableLayoutState) this.target;
                TabPagerState pagerState2 = (TabPagerState) this.state;
                TaskScope scope2 = (TaskScope) this.onSelect;
                Lambda1 onClickAction2 = (Lambda1) this.onClick;
                Lambda1 onRefreshAction2 = (Lambda1) this.onRefresh;
                Composer composer3 = (Composer) composerArg;
                int changed3 = (Integer) flagsArg;
                if (composer3.shouldCompose(changed3 & 1, (changed3 & 3) != 2)) {
                    // The ActionLambda of kind 1 is rebuilt only when the pager state or scope
                    // changed, or when the slot is still empty. Otherwise the stored instance is
                    // reused across recompositions.
                    boolean stateChanged = composer3.changed(pagerState2) | composer3.changedInstance(scope2);
                    Object remembered = composer3.rememberedValue();
                    if (stateChanged || remembered == ComposerCompanion.Empty) {
                        remembered = new ActionLambda(pagerState2, scope2, 1);
                        composer3.updateRememberedValue(remembered);
                    }
                    Lambda1 scrollAction = (Lambda1) remembered;
                    boolean actionsChanged = composer3.changed(onClickAction2) | composer3.changed(onRefreshAction2);
                    // This second rememberedValue reads the next slot after the one above, so the
                    // order of the two remember steps must stay fixed.
                    Object remembered2 = composer3.rememberedValue();
                    if (actionsChanged || remembered2 == ComposerCompanion.Empty) {
                        // The dispatcher is rebuilt only when either callback instance changed, or
                        // on first composition.
                        remembered2 = new ActionDispatcher(onClickAction2, onRefreshAction2, 4);
                        composer3.updateRememberedValue(remembered2);
                    }
                    // Here onDismiss is the second argument and the dispatcher the sixth.
                    // StandingsTabContent passes null second and its onDismiss sixth.
                    TableContent.renderSection(tableState, this.onDismiss, scrollAction, 0L, 0L, (Lambda1) remembered2, composer3, 0, 24);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * In the tab variant the theme sits in onClick, the screen size helper in onRefresh and the
     * scope in onSelect, matching the casts in case 0.
     */
    public StandingsContent(Standings standings, DefaultTabPagerState pagerState, TableTheme theme, ScreenSizeHelper screenSizeHelper, TaskScope scope, Lambda1 onDismiss) {
        this.kind = 0;
        this.target = standings;
        this.state = pagerState;
        this.onClick = theme;
        this.onRefresh = screenSizeHelper;
        this.onSelect = scope;
        this.onDismiss = onDismiss;
    }

    /**
     * In the single-section variant the scope sits in onSelect and the two callbacks in onClick
     * and onRefresh, matching the casts in the default branch.
     */
    public StandingsContent(ScrollableTableLayoutState tableState, Lambda1 onDismiss, TabPagerState pagerState, TaskScope scope, Lambda1 onClick, Lambda1 onRefresh) {
        this.kind = 2;
        this.target = tableState;
        this.onDismiss = onDismiss;
        this.state = pagerState;
        this.onSelect = scope;
        this.onClick = onClick;
        this.onRefresh = onRefresh;
    }
}
