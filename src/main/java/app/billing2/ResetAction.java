/*
 * Resets one piece of RemoveAdsViewModel state each time it is invoked and returns Unit. Selector
 * 0 clears the message resource to null, and any other value sets the in-progress flow back to
 * false.
 */
package app.billing2;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.functions.Function0;

import kotlin.Unit;

public final class ResetAction implements Function0 {
  public final int $r8$classId;
  public final RemoveAdsViewModel viewModel;

  public ResetAction(RemoveAdsViewModel removeAdsViewModel, int i2) {
    this.$r8$classId = i2;
    this.viewModel = removeAdsViewModel;
  }

  @Override
  public final Object invoke() {
    switch (this.$r8$classId) {
      case 0:
        this.viewModel.mutableMessageRes.setValue(null);
        break;
      default:
        MutableStateFlow mutableStateFlow = this.viewModel.mutableInProgress;
        Boolean FALSE = Boolean.FALSE;
        mutableStateFlow.getClass();
        mutableStateFlow.updateState(null, FALSE);
        break;
    }
    return Unit.INSTANCE;
  }
}
