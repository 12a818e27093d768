/*
 * Holds the arguments of one of two screen composables and calls it again when invoked with a
 * Composer, returning Unit. The first constructor serves ids 0 and 1, which both call
 * ScreensKt.ScreenContent with the same argument order. The second constructor fixes id 2 and
 * routes to ScheduleContentKt.showGameSection. Fields are typed loosely so one class can hold
 * either call's arguments, and invoke casts each back to the type its target takes.
 */
package app.compose;

import app.functions.Function0;
import app.functions.Function1;

import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import app.schedule.items.ContentState;

import app.schedule2.ScheduleContentKt;
import app.schedule2.ScreenState;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionBase;
import kotlin.Unit;

// Restart lambda: re-invokes the screen composable picked by switchId with its captured arguments.
public final class ComposeContentLambda2 implements Function2 {
    /**
     * Ids 0 and 1 behave identically; any other value, including the 2 set by the second
     * constructor, reaches showGameSection.
     */
    public final int switchId;
    public final Object owner;
    public final Function0 first;
    public final Function0 second;
    /**
     * Stored as kotlin.Function because it holds a Function2 for ScreenContent but a Function1 for
     * showGameSection, so the cast in invoke only succeeds when the id matches the constructor
     * used.
     */
    public final kotlin.Function third;
    public final Function0 fourth;
    public final FunctionBase fifth;
    public final Function1 sixth;
    public final Function1 seventh;

    public ComposeContentLambda2(
            ContentState owner,
            Function0 first,
            Function0 second,
            Function2 third,
            Function0 fourth,
            Function0 fifth,
            Function1 sixth,
            Function1 seventh,
            int unusedFlags,
            int switchId) {
        // The int passed just before switchId is not kept.
        this.switchId = switchId;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    public ComposeContentLambda2(ScreenState owner,
                           Function0 first,
                           Function1 sixth,
                           Function1 seventh,
                           Function1 fifth,
                           Function1 third,
                           Function0 second,
                           Function0 fourth,
                           int unusedFlags) {
        // Always 2, so invoke takes the default branch and casts owner to ScreenState.
        this.switchId = 2;
        this.owner = owner;
        this.first = first;
        this.sixth = sixth;
        this.seventh = seventh;
        this.fifth = fifth;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    @Override
    public Object invoke(Object composer, Object changedMask) {
        switch (switchId) {
            case 0 -> ScreensKt.ScreenContent(
                    (ContentState) owner,
                    first,
                    second,
                    (Function2) third,
                    fourth,
                    (Function0) fifth,
                    sixth,
                    seventh,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(1));
            case 1 -> ScreensKt.ScreenContent(
                    (ContentState) owner,
                    first,
                    second,
                    (Function2) third,
                    fourth,
                    (Function0) fifth,
                    sixth,
                    seventh,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(1));
            default -> ScheduleContentKt.showGameSection(
                    (ScreenState) owner,
                    first,
                    sixth,
                    seventh,
                    (Function1) fifth,
                    (Function1) third,
                    second,
                    fourth,
                    (Composer) composer,
                    ComposeUtils.updateChangedFlags(1));
        }
        return Unit.INSTANCE;
    }
}
