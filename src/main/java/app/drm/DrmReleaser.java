/*
 * A shared singleton whose release method does nothing at all.
 */
package app.drm;

public final class DrmReleaser {

    public static final DrmReleaser instance = new DrmReleaser();

    public final void release() {
    }
}
