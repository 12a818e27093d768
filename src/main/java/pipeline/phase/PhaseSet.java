/*
 * Holds named l_2 phase constants and passes one of two ordered arrays of them to the ep.e_2 base,
 * chosen by kind. d reports enabled, which the constructor always sets to true.
 */
package pipeline.phase;

import app.bridge.l_2;

public final class PhaseSet extends ep.e_2 {
   public static final l_2 BEFORE   = new l_2("Before", 3, false);
   public static final l_2 STATE     = new l_2("State", 3, false);
   public static final l_2 AFTER      = new l_2("After", 3, false);
   public static final l_2 RECEIVE  = new l_2("Receive", 3, false);
   public static final l_2 PARSE    = new l_2("Parse", 3, false);
   public static final l_2 TRANSFORM = new l_2("Transform", 3, false);
   /**
    * STATE_ALT and AFTER_ALT are separate objects with the same names and arguments as STATE and
    * AFTER, so the receive array shares no instances with the other array.
    */
   public static final l_2 STATE_ALT = new l_2("State", 3, false);
   public static final l_2 AFTER_ALT  = new l_2("After", 3, false);
   public final int kind;
   public final boolean enabled;

   public PhaseSet(int kind) {
      // kind 1 builds the receive phases, any other value the before/state/after phases
      super(kind == 1
              ? new l_2[]{RECEIVE, PARSE, TRANSFORM, STATE_ALT, AFTER_ALT}
              : new l_2[]{BEFORE, STATE, AFTER});
      this.kind = kind;
      this.enabled = true;
   }

   @Override
   public final boolean d() {
      // Both branches return enabled, and enabled is final and set to true, so d returns true for
      // every kind.
      switch (this.kind) {
         case 0:
            return enabled;
         default:
            return enabled;
      }
   }
}
