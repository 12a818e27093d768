/*
 * This background task sets the shared holder's primary value to null and returns null as its
 * result.
 */
package app.task;

import app.store.DataHolder;

public final class ClearCacheTask extends ResultTask {
    public ClearCacheTask(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        this.cache.primary = null;
        return null;
    }
}
