/*
 * A mutable box with one public untyped session field, null until assigned.
 */
package app.drm;

public final class DrmHolder {

    public Object session;
}
