/*
 * Byte origin that reads into a SegmentBuffer by count and exposes a Deadline.
 */
package app.buffer;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(SegmentBuffer sink, long byteCount);

    Deadline timeout();
}
