/*
 * Holds an Android Context that callers can read and replace.
 */
package app.context;

import android.content.Context;

public interface ContextHolder {
    Context getContext();

    void setContext(Context context);
}
