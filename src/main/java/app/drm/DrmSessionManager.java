/*
 * Contract for DRM session handling per media format. prepare and release default to no-ops, so
 * implementers need only supply acquireSession, getCryptoType and setPlayer; defaultInstance is a
 * shared no-op manager.
 */
package app.drm;

import android.os.Looper;

import app.format.Format;

import app.encryption.TagEncryptor;

import app.support.PlayerId;

public interface DrmSessionManager {
   NoOpDrmSessionManager defaultInstance = new NoOpDrmSessionManager();

   default void prepare() {
   }

   default void release() {
   }

   TagEncryptor acquireSession(DrmEventDispatcher eventDispatcher, Format format);

   int getCryptoType(Format format);

   void setPlayer(Looper playbackLooper, PlayerId playerId);
}
