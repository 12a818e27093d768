/*
 * An AsyncTask base whose onPostExecute casts the result to String for deliverResult. That method
 * clears a set listener's currentTask and calls its runNext. NativeUpdateTask's overrides call
 * super to keep this step.
 */
package app.task;

import android.os.AsyncTask;

import id.TaggedHolder;

import app.store.DataHolder;

public abstract class ResultTask extends AsyncTask {
    public TaggedHolder listener;
    public final DataHolder cache;

    public ResultTask(DataHolder dataHolder) {
        this.cache = dataHolder;
    }

    public void deliverResult(String str) {
        TaggedHolder taggedHolder = this.listener;
        if (taggedHolder != null) {
            taggedHolder.currentTask = null;
            taggedHolder.runNext();
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        deliverResult((String) obj);
    }
}
