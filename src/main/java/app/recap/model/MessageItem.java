/*
 * A RecapItem holding one int message, with equality and hashing based on that int.
 */
package app.recap.model;

import strings.StringBuilderUtil;

public final class MessageItem implements RecapItem {
   public final int message;

   public MessageItem(int message) {
      this.message = message;
   }

   @Override
   public boolean equals(Object other) {
      boolean same;
      if(this != other) {
         compare: {
            // Equal only to another MessageItem with the same message value; null or any other
            // RecapItem gives false.
            if(other instanceof MessageItem) {
               MessageItem item = (MessageItem)other;
               if(this.message == item.message) {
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
      // The hash equals the message value itself, so equal items always share a hash.
      return Integer.hashCode(this.message);
   }

   @Override
   public String toString() {
      return StringBuilderUtil.concat(this.message, "Message(message=", ")");
   }
}
