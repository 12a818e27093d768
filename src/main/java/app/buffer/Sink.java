/*
 * Byte destination fed from a SegmentBuffer, with a Deadline; close and flush declare no checked
 * exceptions.
 */
package app.buffer;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    void write(SegmentBuffer source, long byteCount);

    @Override
    void close();

    @Override
    void flush();

    Deadline timeout();
}
