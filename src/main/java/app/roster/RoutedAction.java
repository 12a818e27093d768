/*
 * One Function2 serves three composables. invoke switches on $r8$classId to draw caption text,
 * subtitle text or a selected-color indicator, and gives each one the captured $last value, the
 * captured $fontSize and the composer.
 */
package app.roster;

import app.functions2.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.settings3.SettingsComposablesKt;

public final class RoutedAction implements Function2 {
   // Selects which composable invoke() calls.
   public final int $r8$classId;
   /**
    * Holds a String for cases 0 and 1 and a b2.r_2 for the color case; each branch casts it to the
    * type it expects.
    */
   public final Object $last;
   public final long $fontSize;

   /**
    * The caller chooses the case through classId. Only 0 or 1 match the String stored here,
    * because the default branch casts $last to b2.r_2.
    */
   public RoutedAction(int $changed, int classId, String last, long fontSize) {
      this.$last = last;
      this.$fontSize = fontSize;
      this.$r8$classId = classId;
   }

   /**
    * Always selects the color branch by fixing the case id at 2.
    */
   public RoutedAction(long fontSize, b2.r_2 last, int $changed) {
      this.$r8$classId = 2;
      this.$fontSize = fontSize;
      this.$last = last;
   }

   public final Object invoke(Object composerObject, Object changedObject) {
      switch (this.$r8$classId) {
         case 0: {
            String text = (String)this.$last;
            r_2 composer = (r_2)composerObject;
            int flags = i1.b_2.C(1);
            RosterViewKt.captionText(text, this.$fontSize, composer, flags);
            break;
         }
         case 1: {
            String text = (String)this.$last;
            r_2 composer = (r_2)composerObject;
            int flags = i1.b_2.C(1);
            RosterViewKt.subtitleText(text, this.$fontSize, composer, flags);
            break;
         }
         // Any id other than 0 or 1 lands here, so 2 and every other value draw the color
         // indicator.
         default: {
            b2.r_2 color = (b2.r_2)this.$last;
            r_2 composer = (r_2)composerObject;
            int flags = i1.b_2.C(1);
            SettingsComposablesKt.SelectedColorIndicator(this.$fontSize, color, composer, flags);
            break;
         }
      }
      return Unit.INSTANCE;
   }
}
