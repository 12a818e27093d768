/*
 * Subclasses must supply a content length; the policy defaults to TaskState.DEFAULT and options to
 * null unless overridden.
 */
package app.net;

import app.http.AdLoadListener;
import app.http.GetGameSubtitleContinuation;
import app.http.TaskState;

public abstract class ProtocolBase {

    public GetGameSubtitleContinuation getDefaultPolicy() {
        return TaskState.DEFAULT;
    }

    public abstract Long getContentLength();

    public AdLoadListener getOptions() {
        return null;
    }
}
