/*
 * Three ad callbacks: a result report carrying an insertion-ordered LinkedHashMap, an ad shown
 * with a float position, an AdScreen and string details, and a logged event map.
 */
package app.ads;

import com.selterex.domain.model.ads.AdScreen;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.events.AdViewCallback;

public interface AdEventListener {
    void onResultReported(AdViewCallback callback, LinkedHashMap<String, Object> params);
    void onAdShown(float position, AdScreen format, String ad, String platform, String callback);
    void onEventLogged(AdViewCallback callback, Map<String, Object> params);
}
