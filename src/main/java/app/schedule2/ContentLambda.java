/*
 * Wraps one of two composable calls as a Function2 that takes a Composer and a changed-flags
 * Integer. Each constructor fixes $r8$classId. The Modifier/String constructor sets 0 and leads to
 * showByeWeekRow; the AlarmState constructor sets 1 and leads to showAlarmRow. The untyped fields
 * f$0 and f$2 are cast according to that selector.
 */
package app.schedule2;

import kotlin.jvm.functions.Function2;

import alarms.AlarmContentKt;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import app.functions2.ComposeUtils;
import app.schedule.items.AlarmState;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class ContentLambda implements Function2 {
  public final int $r8$classId;
  public final Object f$0;
  public final Modifier f$1;
  public final Object f$2;
  public final boolean f$3;
  public final float f$4;
  public final int f$5;

  public ContentLambda(Modifier modifier, Modifier modifier2, String str, boolean z, float f, int i2) {
    this.$r8$classId = 0;
    this.f$1 = modifier;
    // The second modifier goes into f$0 and the first into f$1. Because invoke passes f$1 first,
    // showByeWeekRow receives the modifiers in constructor order.
    this.f$0 = modifier2;
    this.f$2 = str;
    this.f$3 = z;
    this.f$4 = f;
    this.f$5 = i2;
  }

  public ContentLambda(AlarmState alarmState, Modifier modifier, float f, boolean z, Function1 function1, int i2) {
    this.$r8$classId = 1;
    this.f$0 = alarmState;
    this.f$1 = modifier;
    this.f$4 = f;
    this.f$3 = z;
    this.f$2 = function1;
    this.f$5 = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int i2 = this.$r8$classId;
    Modifier modifier = this.f$1;
    switch (i2) {
      case 0:
        Modifier innerModifier = (Modifier) this.f$0;
        String str = (String) this.f$2;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored flags are ORed with 1 before updateChangedFlags. The Integer argument is only
        // null-checked and not otherwise used.
        int i8 = ComposeUtils.updateChangedFlags(this.f$5 | 1);
        ScheduleContentKt.showByeWeekRow(modifier, innerModifier, str, this.f$3, this.f$4, composer, i8);
        break;
      default:
        AlarmState alarmState = (AlarmState) this.f$0;
        Function1 function1 = (Function1) this.f$2;
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).getClass();
        int i9 = ComposeUtils.updateChangedFlags(this.f$5 | 1);
        AlarmContentKt.showAlarmRow(alarmState, modifier, this.f$4, this.f$3, function1, composer2, i9);
        break;
    }
    return Unit.INSTANCE;
  }
}
