/*
 * Game UI state that carries one int message and compares only by that value.
 */
package analysis;

import strings.StringBuilderUtil;

public final class Message implements GameUiState {
   public final int message;

   public Message(int message) {
      this.message = message;
   }

   @Override
   public boolean equals(Object other) {
      // Two Message objects are equal exactly when their message ints match, and hashCode hashes
      // the same int, so equal states share a hash.
      if (this == other) {
         return true;
      } else if (!(other instanceof Message)) {
         return false;
      } else {
         Message that = (Message)other;
         return this.message == that.message;
      }
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.message);
   }

   @Override
   public String toString() {
      return StringBuilderUtil.wrap(this.message, "Message(message=", ")");
   }
}
