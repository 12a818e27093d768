/*
 * Continuation that keeps the suspended state of ScoresViewModel.loadStartScreen between resumes.
 * savedValue, result and label are the fields that method reads and updates.
 */
package app.home;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    public final ScoresViewModel viewModel;

    public LoadContinuation(ScoresViewModel scoresViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = scoresViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Mark the continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadStartScreen with this same object, so it continues from the stored label
        // and result, and returns whatever that call returns.
        return this.viewModel.loadStartScreen(this);
    }
}
