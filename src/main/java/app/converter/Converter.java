/*
 * Single-method contract for turning one value into another, where the result may be null and an
 * IOException may be thrown.
 */
package app.converter;

import java.io.IOException;

import org.jetbrains.annotations.Nullable;

public interface Converter {
   @Nullable
   Object convert(Object value) throws IOException;
}
