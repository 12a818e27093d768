/*
 * One-method contract for turning what an android JsonReader is positioned at into a value.
 */
package json;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonValueReader {
    Object parse(JsonReader reader) throws IOException;
}
