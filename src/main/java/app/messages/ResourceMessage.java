/*
 * Immutable GameUiState value holding one int resource id, with equality, hash code and text all
 * taken from that single field, so two instances with the same id are interchangeable.
 */
package app.messages;

import strings.StringBuilderUtil;

public final class ResourceMessage implements GameUiState {
   public final int messageResource;

   public ResourceMessage(int messageResource) {
      this.messageResource = messageResource;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof ResourceMessage)) {
         return false;
      } else {
         ResourceMessage other = (ResourceMessage)obj;
         return this.messageResource == other.messageResource;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.messageResource);
   }

   @Override
   public final String toString() {
      return StringBuilderUtil.concat(this.messageResource, "Message(messageResource=", ")");
   }
}
