/*
 * Abstract base that adds nothing, leaving all three abstract DrmSessionManager methods to
 * subclasses.
 */
package app.drm;

public abstract class DrmSessionManagerBase implements DrmSessionManager {
}
