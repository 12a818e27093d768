/*
 * Holds an immutable pair of counts, bytes downloaded and total bytes, compared and hashed by
 * value. Two progress reports with the same counts are therefore equal and interchangeable as map
 * keys.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public final class Progress {
    public final long bytesDownloaded;
    public final long totalBytes;

    public Progress(long bytesDownloaded, long totalBytes) {
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytes = totalBytes;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Progress)) {
            return false;
        }
        Progress that = (Progress) other;
        if (this.bytesDownloaded != that.bytesDownloaded) {
            return false;
        }
        return this.totalBytes == that.totalBytes;
    }

    public final int hashCode() {
        int first = Long.hashCode(this.bytesDownloaded);
        // The hash is 31 times hash(bytesDownloaded) plus hash(totalBytes). For example, counts 1
        // and 2 give 31 * 1 + 2 = 33.
        return Long.hashCode(this.totalBytes) + (first * 31);
    }

    public final String toString() {
        return "Progress(bytesDownloaded=" + this.bytesDownloaded + ", totalBytes=" + this.totalBytes + ")";
    }
}
