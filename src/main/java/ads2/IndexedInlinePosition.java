/*
 * An AdViewCallback named "inline" that carries an int index; two instances are equal exactly when
 * their indexes match, and the hash comes from the index.
 */
package ads2;

import analytics.events.AdViewCallback;

import strings.StringBuilderUtil;

public final class IndexedInlinePosition extends AdViewCallback {
   public final int index;

   public IndexedInlinePosition(int index) {
      super("inline");
      this.index = index;
   }

   @Override
   public boolean equals(Object other) {
      boolean same;
      // Reaches true for the same reference or for an IndexedInlinePosition with an equal index;
      // anything else, null included, returns false.
      if(this != other) {
         compare: {
            if(other instanceof IndexedInlinePosition) {
               if(this.index == ((IndexedInlinePosition)other).index) {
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
      // Integer.hashCode returns the int itself, so index 7 hashes to 7.
      return Integer.hashCode(this.index);
   }

   @Override
   public String toString() {
      return StringBuilderUtil.concat(this.index, "Inline(index=", ")");
   }
}
