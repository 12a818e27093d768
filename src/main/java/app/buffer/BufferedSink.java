/*
 * Write side of the byte buffer layer: a Sink that is also a WritableByteChannel, whose write
 * methods return the sink so that calls can be chained.
 */
package app.buffer;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink write(ImmutableBytes bytes);

    BufferedSink writeDecimalLong(long v);

    SegmentBuffer buffer();

    @Override
    void flush();

    BufferedSink writeUtf8(String str);

    long writeAll(Source source);

    BufferedSink write(int offset, byte[] source, int byteCount);

    BufferedSink writeHexadecimalLong(long v);

    BufferedSink write(byte[] source);

    BufferedSink writeByte(int b);

    BufferedSink writeInt(int i);

    BufferedSink writeShort(int s);
}
