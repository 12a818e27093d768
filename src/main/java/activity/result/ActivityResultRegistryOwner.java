/*
 * Exposes an h_2 registry through a single getter for any implementing type.
 */
package activity.result;

import activity.result.h_2;

public interface ActivityResultRegistryOwner {
    h_2 getActivityResultRegistry();
}
