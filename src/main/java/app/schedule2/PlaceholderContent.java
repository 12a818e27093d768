/*
 * Turns ScheduleContentKt.showScheduleScreen into a Function2 over a Composer and an Integer,
 * forwarding the stored view model and the header, footer, body and empty callbacks. Both selector
 * values of $r8$classId make the same call. The int constructor argument i is not kept, and the
 * flags passed are updateChangedFlags(1) in both branches.
 */
package app.schedule2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import app.functions2.ComposeUtils;

import kotlin.Unit;

public final class PlaceholderContent implements Function2 {
  public final int $r8$classId;
  public final Function0 footer;
  public final ScheduleViewModel viewModel;
  public final Function1 body;
  public final Function1 empty;
  public final Function1 header;

  /**
   * Arguments land in a different order from the fields: function1 becomes header, function0
   * becomes footer, function12 becomes body and function13 becomes empty.
   */
  public PlaceholderContent(ScheduleViewModel scheduleViewModel, Function1 function1, Function0 function0, Function1 function12, Function1 function13, int i, int i2) {
    this.$r8$classId = i2;
    this.viewModel = scheduleViewModel;
    this.header = function1;
    this.footer = function0;
    this.body = function12;
    this.empty = function13;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.$r8$classId) {
      case 0:
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ScheduleContentKt.showScheduleScreen(this.viewModel, this.header, this.footer, this.body, this.empty, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
      default:
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).getClass();
        ScheduleContentKt.showScheduleScreen(this.viewModel, this.header, this.footer, this.body, this.empty, composer2, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
  }
}
