/*
 * DRM manager that supports no DRM at all: clear formats pass through untouched, and protected
 * formats are answered with a fixed failure.
 */
package app.drm;

import android.os.Looper;

import app.format.Format;

import app.encryption.TagEncryptor;

import app.support.PlayerId;

import androidx.media3.exoplayer.drm.DrmSession;

import androidx.media3.exoplayer.drm.UnsupportedDrmException;

public final class NoOpDrmSessionManager implements DrmSessionManager {

    @Override
    public final TagEncryptor acquireSession(DrmEventDispatcher eventDispatcher, Format format) {
        // A format without DRM data needs no session, so null is returned. A format with DRM data
        // gets a TagEncryptor that wraps an unsupported-DRM session exception with code 6001. A
        // null format throws NullPointerException.
        if(format.drmData == null) {
            return null;
        }
        return new TagEncryptor(new DrmSession.DrmSessionException(new UnsupportedDrmException(), 6001), 22);
    }

    @Override
    public final int getCryptoType(Format format) {
        // Gives 1 for formats with DRM data and 0 otherwise, the same split acquireSession uses.
        return format.drmData != null ? 1 : 0;
    }

    @Override
    public final void setPlayer(Looper playbackLooper, PlayerId playerId) {
    }
}
