/*
 * Composable callback that redraws RosterViewKt.labelText using the modifier, text, text resource
 * and flag values captured when it was built.
 */
package app.roster;

import app.functions2.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class ParamAction implements Function2 {
   public final int $$changed;
   public final int $$dirty;
   public final Modifier $modifier;
   public final String $text;
   public final int $textRes;

   public ParamAction(Modifier modifier, String text, int textRes, int changed, int dirty) {
      this.$modifier = modifier;
      this.$text = text;
      this.$textRes = textRes;
      this.$$changed = changed;
      this.$$dirty = dirty;
   }

   public final Object invoke(Object composerObject, Object changedObject) {
      r_2 composer = (r_2)composerObject;
      // The captured changed value gets its lowest bit set before going through i1.b_2.C, and the
      // result is passed on as the flags argument. The dirty value is forwarded untouched.
      int flags = i1.b_2.C(this.$$changed | 1);
      RosterViewKt.labelText(this.$modifier, this.$text, this.$textRes, composer, flags, this.$$dirty);
      return Unit.INSTANCE;
   }
}
