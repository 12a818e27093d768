/*
 * Turns a value into null by casting it to t0_2 and closing it, skipping a null body. On a failure
 * while closing, the Throwable is rethrown after v2.a.e has been given the body and the error.
 */
package app.converter;

import java.io.IOException;

import lr.t0_2;

import org.jetbrains.annotations.Nullable;

public final class CloseableConverter implements Converter {
   @Override
   public Object convert(Object value) throws IOException {
      // Any value that is not a t0_2 fails here with ClassCastException.
      return convert((t0_2) value);
   }

   @Nullable
   public Void convert(@Nullable t0_2 body) throws IOException {
      if(body != null){
         try{
            body.close();
         } catch (Throwable e){
            try{
               throw e;
            } finally {
               v2.a.e(body, e);
            }
         }
         body.close();
      }
      return null;
   }
}
