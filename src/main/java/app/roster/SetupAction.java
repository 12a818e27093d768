/*
 * Composable callback that draws RosterViewKt.resourceIcon with the resource id, size and content
 * description captured at construction.
 */
package app.roster;

import app.functions2.r_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SetupAction implements Function2 {
   public final String $contentDescription;
   public final Integer $resourceId;
   public final float $size;

   /**
    * The resource id is a boxed Integer and is handed on as it is, including when it is null.
    */
   public SetupAction(Integer resourceId, float size, String contentDescription, int $changed) {
      this.$resourceId = resourceId;
      this.$size = size;
      this.$contentDescription = contentDescription;
   }

   public final Object invoke(Object composerObject, Object changedObject) {
      r_2 composer = (r_2)composerObject;
      // The flags are always derived from the constant 1, not from any captured value.
      int flags = i1.b_2.C(1);
      RosterViewKt.resourceIcon(this.$resourceId, this.$size, this.$contentDescription, composer, flags);
      return Unit.INSTANCE;
   }
}
