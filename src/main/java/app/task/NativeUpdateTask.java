/*
 * This task sends a JSON payload string to the web views of chosen registered view nodes under
 * "setNativeViewHierarchy", together with each node's hierarchy, and then lets ResultTask notify
 * the listener. In mode 0 every node whose state is not yet 3 is sent to, and is then marked 3.
 * Any other mode skips a payload that equals the holder's primary value and marks each node it
 * sends to with 2.
 */
package app.task;

import android.text.TextUtils;
import android.webkit.WebView;

import core.ActiveViewRegistry;
import core.NativeBridge;

import info.ViewInfo;

import java.util.Collections;
import java.util.HashSet;

import json.JsonComparator;

import org.json.JSONObject;

import app.store.DataHolder;

import view.ViewNode;

public final class NativeUpdateTask extends ResultTask {
    public final int mode;
    public final HashSet viewIds;
    public final JSONObject payload;
    public final long timestamp;

    public NativeUpdateTask(DataHolder dataHolder, HashSet hashSet, JSONObject jSONObject, long j6, int mode) {
        super(dataHolder);
	this.mode = mode;
        // The ids are copied, so later changes to the caller's set do not change which nodes get
        // this result.
        this.viewIds = new HashSet(hashSet);
        this.payload = jSONObject;
        this.timestamp = j6;
    }

    @Override
    public final void deliverResult(String str) {
	switch (mode) {
            case 0:
                ActiveViewRegistry activeViewRegistry0 = ActiveViewRegistry.instance;
		    if (activeViewRegistry0 != null) {
			    for (ViewNode node0 : Collections.unmodifiableCollection(activeViewRegistry0.views)) {
				    if (viewIds.contains(node0.nodeId)) {
					    ViewInfo viewInfo0 = node0.info;
					    // A node is skipped when its minTime is later than this task's timestamp.
					    if (timestamp >= viewInfo0.minTime) {
						    int state0 = viewInfo0.state;
						    // Once set to 3, a node is not sent to again in mode 0; the other
						    // branch sets 2 without such a check.
						    if (state0 != 3) {
							    viewInfo0.state = 3;
							    WebView webView0 = viewInfo0.getWebView();
							    Object[] args0 = {str, viewInfo0.hierarchy};
							    NativeBridge.bridge.send(webView0, "setNativeViewHierarchy", args0);
						    }
					    }
				    }
			    }
		    }
            super.deliverResult(str);
            return;
            default:
		    // When doInBackground found the payload unchanged, it returned null, so nothing is
		    // sent, but super.deliverResult still runs.
		    if (!TextUtils.isEmpty(str)) {
			    ActiveViewRegistry activeViewRegistry1 = ActiveViewRegistry.instance;
			    if (activeViewRegistry1 != null) {
				    for (ViewNode node1 : Collections.unmodifiableCollection(activeViewRegistry1.views)) {
					    if (viewIds.contains(node1.nodeId)) {
						    ViewInfo viewInfo1 = node1.info;
						    if (timestamp >= viewInfo1.minTime) {
							    viewInfo1.state = 2;
							    WebView webView1 = viewInfo1.getWebView();
							    Object[] args1 = {str, viewInfo1.hierarchy};
							    NativeBridge.bridge.send(webView1, "setNativeViewHierarchy", args1);
						    }
					    }
				    }
			    }
		    }
		    
	    super.deliverResult(str);
	    return;
	}

    }

    @Override	
    public final Object doInBackground(Object[] objArr) {
	switch (mode) {
          case 0:

            return payload.toString();
          default:
            JSONObject jSONObject = (JSONObject) this.cache.primary;
	    JSONObject payload = this.payload;
	    String s;
	    // If cache.primary already equals payload under JsonComparator.isEqual, the result is null
	    // and the cache stays as it is. Otherwise payload becomes the new primary and its string
	    // is returned.
	    if (JsonComparator.isEqual(payload, jSONObject)) {
		    s = null;
	    } else {
		    this.cache.primary = payload;
		    s = payload.toString();
	    }
      return s;
	} 	    

    }
    @Override
    public final void onPostExecute(Object obj) {
	switch (mode) {
	  case 0:
	    deliverResult((String) obj);
	    return;
	  default:
	    deliverResult((String) obj);
    	}
    }
}
