package app.widget;

/**
 * Suspension state for scheduleUpdate.
 */
public final class TeamWidgetLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final GlanceWidgetUpdater owner;

    public TeamWidgetLoadContinuation(GlanceWidgetUpdater glanceWidgetUpdater, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = glanceWidgetUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // The call's return value is passed on, whether it suspended or finished.
        return this.owner.scheduleUpdate(null, this);
    }
}
