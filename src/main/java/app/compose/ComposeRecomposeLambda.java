/*
 * Captures up to two arguments plus an int and, when invoked with a Composer, re-runs one of
 * nineteen composable calls chosen by switchId, then returns Unit. Most branches pass first and
 * second in that order and fold changedFlags into the flags argument. The score-table and list
 * branches instead hand changedFlags to the callee as an ordinary argument and send fixed flags.
 * The three constructors differ only in parameter order and static types, and all of them store
 * into the same four fields.
 */
package app.compose;

import androidx.compose.foundation.layout.HorizontalAlignElement;

import androidx.compose.animation.core.AnimationState;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.a;

import app.ui.common.AppHelpersKt;

import components.Components;

import androidx.compose.runtime.internal.ComposableLambda;

import config.RemoteConfigHolder;

import kotlin.Unit;

import frame.ComposeFrame;

import app.functions.Function0;
import app.functions.Function1;

import app.schedule.items.PlayerState;

import java.util.List;

import kotlin.jvm.functions.Function2;

import lazy.ListContent;

import lists.ListHolder;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import runtime.ThemeSpec;

import slots.Slot;

import app.ui.components2.ScoreTableKt;

import app.tablestats.HorizontalScrollSectionLayoutState;
import app.tablestats.LogoItem;
import app.tablestats.PlainText;
import app.tablestats.PlayerItem;
import app.tablestats.TextItem;

import text.AnnotatedText;
import text.CacheStore;

import androidx.compose.ui.Modifier;

import util.AppHelpers;

import widgets.LabelStyle;
import widgets.ScheduleFilterMigrationContinuation;
import widgets.TextRenderer;

// Restart lambda: re-invokes the composable picked by switchId with its captured arguments.
public final class ComposeRecomposeLambda implements Function2 {
    public final int switchId;
    /**
     * Typed Object so each branch can keep a different receiver or argument; a branch's cast
     * throws ClassCastException if the object was built with an id that does not match what it
     * holds.
     */
    public final Object first;
    public final Object second;
    /**
     * Either the caller's changed bitmask or, for ids 3, 5, 12, 13, 14 and 16, a plain value the
     * callee takes before its Composer.
     */
    public final int changedFlags;

    /**
     * The fourth int parameter is dropped; only changedFlags is kept.
     */
    public ComposeRecomposeLambda(Slot first,
                            int changedFlags,
                            Object second,
                            int unusedFlags,
                            int switchId) {
        this.switchId = switchId;
        this.first = first;
        this.changedFlags = changedFlags;
        this.second = second;
    }

    public ComposeRecomposeLambda(Object first,
                            int changedFlags,
                            int switchId,
                            Object second) {
        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Puts the section state in first and the row item in second, matching ids 12 to 14 and 16; id
     * 15 casts first to String, so it needs the two-Object constructor instead.
     */
    public ComposeRecomposeLambda(HorizontalScrollSectionLayoutState sectionProvider,
                            Object item,
                            int changedFlags,
                            int unusedFlags,
                            int switchId) {
        this.switchId = switchId;
        this.first = sectionProvider;
        this.second = item;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changedMask) {
        switch (switchId) {
            case 0 -> ScreensKt.BackScreen(
                    (PlayerState) first,
                    (Function0) second,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(changedFlags | 1));
            // Id 1 passes changedFlags | 1 straight through, without updateChangedFlags.
            case 1 -> ((a) first).b(
                    (ComposableLambda) second,
                    (Composer) composer,
                    changedFlags | 1);
            case 2 -> ComposeFrame.render(
                    (CacheStore) first,
                    (Function2) second,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(changedFlags | 1));
            // changedFlags travels as the first argument here, so the flags slot gets only
            // updateChangedFlags(1); id 5 does the same for ListHolder.
            case 3 -> ((ListContent) first).renderItem(
                    changedFlags,
                    second,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(1));
            case 4 -> Components.ImageLabel(
                    (String) first,
                    (LabelStyle) second,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(changedFlags | 1));
            case 5 -> ((ListHolder) first).renderItem(
                    changedFlags,
                    second,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(1));
            case 6 -> ComposeUtils.themed(
                    (ThemeSpec) first,
                    (Function2) second,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(changedFlags | 1));
            case 7 -> ComposeUtils.themedArray(
                    (ThemeSpec[]) first,
                    (Function2) second,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(changedFlags | 1));
            case 8 -> AppHelpersKt.TeamNameText(
                    (String) first,
                    (HorizontalAlignElement) second,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(changedFlags | 1));
            case 9 -> TextRenderer.render(
                    (AnnotatedText) first,
                    (List) second,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(changedFlags | 1));
            case 10 -> ScheduleFilterMigrationContinuation.apply(
                    (RemoteConfigHolder) first,
                    (ComposableLambda) second,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(changedFlags | 1));
            // Here bit 0 is OR-ed after updateChangedFlags rather than before, so the value passed
            // always has bit 0 set.
            case 11 -> ((ComposableLambda) first).renderWith(
                    second,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(changedFlags) | 1);
            // For ids 12, 13, 14 and 16 the third argument is changedFlags itself, and the flags
            // come from updateChangedFlags(1).
            case 12 -> ScoreTableKt.renderPlainText(
                    (HorizontalScrollSectionLayoutState) first,
                    (TextItem) second,
                    changedFlags,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(1));
            case 13 -> ScoreTableKt.renderIconRow(
                    (HorizontalScrollSectionLayoutState) first,
                    (LogoItem) second,
                    changedFlags,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(1));
            case 14 -> ScoreTableKt.renderCell(
                    (HorizontalScrollSectionLayoutState) first,
                    (PlainText) second,
                    changedFlags,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(1));
            // Unlike the other table ids, first is the title String and second the section state,
            // and changedFlags is used as flags.
            case 15 -> ScoreTableKt.renderTitle(
                    (String) first,
                    (HorizontalScrollSectionLayoutState) second,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(changedFlags | 1));
            case 16 -> ScoreTableKt.renderLabeledItem(
                    (HorizontalScrollSectionLayoutState) first,
                    (PlayerItem) second,
                    changedFlags,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(1));
            case 17 -> ((AnimationState) first).animate(
                    second,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(changedFlags | 1));
            // Any id above 17, or negative, draws through AppHelpers.drawComposable with first
            // cast to Modifier and second to Function1.
            default -> AppHelpers.drawComposable(
                    (Modifier) first,
                    (Function1) second,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(changedFlags | 1));
        }
        return Unit.INSTANCE;
    }
}
