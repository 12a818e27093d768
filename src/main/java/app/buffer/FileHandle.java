/*
 * Wraps a RandomAccessFile that several streams can share, counting the streams opened and putting
 * off the real close. The ReentrantLock guards the closed flag and openCount, while file access
 * itself is synchronized on the handle's monitor. Once close has run, openStream and size throw
 * IllegalStateException.
 */
package app.buffer;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandle implements Closeable {
    public final RandomAccessFile file;
    public final ReentrantLock lock = new ReentrantLock();
    public boolean closed;
    /**
     * Number of streams opened through openStream; close only shuts the file when this is zero.
     */
    public int openCount;

    public FileHandle(RandomAccessFile file) {
        this.file = file;
    }

    public final FileHandleStream openStream(long fileOffset) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            this.openCount++;
        } finally {
            lock.unlock();
        }
        return new FileHandleStream(this, fileOffset);
    }

    @Override
    public final void close() {
        ReentrantLock lock = this.lock;
        boolean shouldClose;
        lock.lock();
        try {
            // A repeated close returns at once, so the file is closed at most once from here.
            if (this.closed) {
                return;
            }
            this.closed = true;
            // Example: after one openStream call openCount is 1, so close marks the handle closed
            // but leaves the file open.
            shouldClose = this.openCount == 0;
        } finally {
            lock.unlock();
        }
        if (shouldClose) {
            try {
                synchronized (this) {
                    this.file.close();
                }
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
    }

    public final long size() throws IOException {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        long size;
        synchronized (this) {
            size = this.file.length();
        }
        return size;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
