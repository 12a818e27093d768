/*
 * Sends media load events to every registered listener for one window index and media period id.
 * Each dispatch method puts the same eight media arguments into a MediaLoadData, passing both
 * media times through WorkTags.usToMs first. It then wraps that data in an event action. Only the
 * action type or its integer code differs between the methods. dispatchEvent then posts one
 * EventDispatchTask per listener to that listener's own handler, so callbacks run on the
 * listeners' threads and not the caller's.
 */
package app.drm;

import app.format.Format;

import app.common.EventCallback;

import app.common.WorkTags;

import app.dispatch.EventDispatchTask;

import java.io.IOException;

import java.util.Iterator;

import java.util.concurrent.CopyOnWriteArrayList;

import app.source.LoadEventInfo;

import app.source.MediaErrorAction;

import app.source.MediaEventAction;

import app.source.MediaLoadData;

import app.source.ListenerEntry;

import app.source.RequestKey;

public final class DrmEventDispatcher {
    public final int windowIndex;
    public final RequestKey mediaPeriodId;
    /**
     * A raw list whose elements are cast to ListenerEntry during dispatch, so any other element
     * type fails with ClassCastException.
     */
    public final CopyOnWriteArrayList listeners;

    public DrmEventDispatcher(CopyOnWriteArrayList copyOnWriteArrayList, int i, RequestKey requestKey) {
        this.listeners = copyOnWriteArrayList;
        this.windowIndex = i;
        this.mediaPeriodId = requestKey;
    }

    public void dispatchEvent(final EventCallback eventCallback) {
        // The copy-on-write iterator walks a snapshot, so listeners added or removed while posting
        // neither throw nor change this round.
        Iterator it = this.listeners.iterator();
        while(it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            // Every listener gets its own task carrying the same callback, with fixed code 15
            // passed to EventDispatchTask.
            WorkTags.postTask(entry.handler, new EventDispatchTask(15, eventCallback, entry.listener));
        }
    }

    public void dispatchLoaded(LoadEventInfo loadEventInfo, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
        MediaLoadData loadData = new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, WorkTags.usToMs(mediaStartTimeUs), WorkTags.usToMs(mediaEndTimeUs));
        // The action gets code 2; the three sibling methods build identical load data and differ
        // only in this final argument.
        this.dispatchEvent(new MediaEventAction(this, loadEventInfo, loadData, 2));
    }

    public void dispatchUpload(LoadEventInfo loadEventInfo, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
        MediaLoadData loadData = new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, WorkTags.usToMs(mediaStartTimeUs), WorkTags.usToMs(mediaEndTimeUs));
        // Identical to dispatchLoaded except the action carries code 1.
        this.dispatchEvent(new MediaEventAction(this, loadEventInfo, loadData, 1));
    }

    public void dispatchLoadError(LoadEventInfo loadEventInfo, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs, IOException error, boolean wasCanceled) {
        MediaLoadData loadData = new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, WorkTags.usToMs(mediaStartTimeUs), WorkTags.usToMs(mediaEndTimeUs));
        // The error and the wasCanceled flag go into a separate MediaErrorAction instead of an
        // integer-coded MediaEventAction.
        this.dispatchEvent(new MediaErrorAction(this, loadEventInfo, loadData, error, wasCanceled));
    }

    public void dispatchCanceled(LoadEventInfo loadEventInfo, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeUs, long mediaEndTimeUs) {
        MediaLoadData loadData = new MediaLoadData(dataType, trackType, trackFormat, trackSelectionReason, trackSelectionData, WorkTags.usToMs(mediaStartTimeUs), WorkTags.usToMs(mediaEndTimeUs));
        // Same load data as the others, with code 0.
        this.dispatchEvent(new MediaEventAction(this, loadEventInfo, loadData, 0));
    }
}
