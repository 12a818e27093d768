/*
 * Hands out the shared GamesAndWeeksSerializer instance, and every call returns that same object.
 */
package app.data;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {
   @NotNull
   public final KSerializer serializer() {
      return GamesAndWeeksSerializer.INSTANCE;
   }
}
