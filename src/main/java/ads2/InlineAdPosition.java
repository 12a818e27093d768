/*
 * An immutable pair of ints, initial and repeat, with value equality over both fields and a hash
 * that combines them.
 */
package ads2;

import strings.StringBuilderUtil;

public final class InlineAdPosition {
   public final int initial;
   public final int repeat;

   public InlineAdPosition(int initial, int repeat) {
      this.initial = initial;
      this.repeat = repeat;
   }

   @Override
   public boolean equals(Object other) {
      boolean same;
      if(this != other) {
         compare: {
            if(other instanceof InlineAdPosition) {
               InlineAdPosition position = (InlineAdPosition)other;
               // Both fields must match; comparing with null or with another type returns false.
               if(this.initial == position.initial && this.repeat == position.repeat) {
                  break compare;
               }
            }

            same = false;
            return same;
         }
      }

      same = true;
      return same;
   }

   @Override
   public int hashCode() {
      // Combines the fields as initial * 31 + repeat, so initial 2 and repeat 5 give 67; large
      // values wrap on int overflow.
      return Integer.hashCode(this.initial) * 31 + Integer.hashCode(this.repeat);
   }

   @Override
   public String toString() {
      return StringBuilderUtil.concatPair(this.initial, this.repeat, "InlineAdPosition(initial=", ", repeat=", ")");
   }
}
