/*
 * Read side of the byte buffer layer: a Source that is also a ReadableByteChannel, exposing its
 * SegmentBuffer along with typed reads. Fixed-size reads declare EOFException, while request
 * answers with a boolean and require answers with an exception.
 */
package app.buffer;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface ByteSourceProvider extends Source, ReadableByteChannel {
    byte[] readByteArray() throws EOFException;

    long indexOf(ImmutableBytes bytes);

    String readString(Charset charset);

    ImmutableBytes readByteString();

    long readLongNumber() throws EOFException;

    InputStream inputStream();

    SegmentBuffer buffer();

    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    boolean exhausted();

    String readString(long byteCount) throws EOFException;

    /**
     * Takes an ImmutableBytesList of candidate byte strings and returns an int.
     */
    int select(ImmutableBytesList options);

    String readLine() throws EOFException;

    byte readByte() throws EOFException;

    int readInt() throws EOFException;

    short readShort() throws EOFException;

    long readAll(BufferedSink sink);

    void skip(long byteCount) throws EOFException;

    boolean startsWith(ImmutableBytes bytes);

    ImmutableBytes readByteString(long byteCount) throws EOFException;
}
