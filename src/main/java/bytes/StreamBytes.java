/*
 * Reads an input stream to its end into one byte array, capped at 2147483639 bytes. readStream
 * fills a queue of buffers whose sizes grow as reading goes on, counting the bytes actually read.
 * At end of stream it hands that count and the queue to concatChunks, which returns the first
 * buffer directly or joins the buffers into one array. Class loading also constructs a
 * StreamBytesInit in the static block.
 */
package bytes;

import androidx.glance.appwidget.protobuf.y0_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class StreamBytes {
    static {
        new StreamBytesInit();
    }

    // Joins the queued chunks into a single array of the given total length.
    public static byte[] concatChunks(int totalLength, ArrayDeque chunks) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) chunks.remove();
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] chunk = (byte[]) chunks.remove();
            int count = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalLength - remaining, count);
            remaining -= count;
        }
        return result;
    }

    public static byte[] readStream(InputStream inputStream) throws IOException {
        long nextSize;
        ArrayDeque chunks = new ArrayDeque(20);
        // Integer.highestOneBit(0) is 0, so initialSize is 0 and the clamp below makes the first
        // chunk 128 bytes.
        int initialSize = Integer.highestOneBit(0) * 2;
        int chunkSize = Math.min(8192, Math.max(128, initialSize));
        int totalRead = 0;
        while (totalRead < 2147483639) {
            // Near the cap the buffer shrinks, so totalRead can never pass 2147483639.
            int size = Math.min(chunkSize, 2147483639 - totalRead);
            byte[] buffer = new byte[size];
            // Each buffer is queued before it is filled, so a buffer cut short by end of stream is
            // still in the queue for concatChunks.
            chunks.add(buffer);
            int offset = 0;
            // read may return fewer bytes than asked, so this loop keeps going until the buffer is
            // full or the stream ends.
            while (offset < size) {
                int read = inputStream.read(buffer, offset, size - offset);
                if (read == -1) {
                    // totalRead counts only filled bytes, so a partial last buffer is trimmed by
                    // concatChunks.
                    return concatChunks(totalRead, chunks);
                }
                offset += read;
                totalRead += read;
            }
            // small chunks grow fourfold, larger ones double
            if (chunkSize < 4096) {
                // Multiplying as long keeps the product from overflowing int. Example: 128 gives
                // 512 and 2048 gives 8192. 4096 or more is only doubled, and y0_2.L then turns the
                // long into the next chunk size.
                nextSize = (long) chunkSize * 4;
            } else {
                nextSize = (long) chunkSize * 2;
            }
            chunkSize = y0_2.L(nextSize);
        }
        // The cap was hit exactly, so one extra byte is read. End of stream here means the data
        // fit, and any further byte means it did not.
        if (inputStream.read() == -1) {
            return concatChunks(2147483639, chunks);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
}
