/*
 * Wraps a byte array together with a content type and a length, all fixed at construction; the
 * three overrides return those stored values.
 */
package app.coroutines;

public final class ByteArrayBody extends zo.b_2 {
    public final Object bytes;
    public final wo.e_2 contentType;
    public final long contentLength;

    // A missing content type falls back to wo.b_2.a.
    public ByteArrayBody(wo.e_2 contentType, Object bytes) {
        wo.e_2 value;
        this.bytes = bytes;
        wo.e_2 contentType2 = contentType;
        if (contentType2 == null) {
            wo.e_2 valueOf = wo.b_2.a;
            value = wo.b_2.a;
        } else {
            value = contentType2;
        }
        this.contentType = value;
        // The length is read once here, so bytes must be a byte[]: any other type fails the cast,
        // and an empty array gives a length of 0.
        this.contentLength = ((byte[]) this.bytes).length;
    }

    @Override
    public final Long a() {
        return this.contentLength;
    }

    @Override
    public final wo.e_2 b() {
        return this.contentType;
    }

    @Override
    public final byte[] d() {
        return (byte[]) this.bytes;
    }
}
