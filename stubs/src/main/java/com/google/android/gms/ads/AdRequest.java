// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads, not served by Maven Central):
// an ad request. Only the members the app calls.
package com.google.android.gms.ads;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdRequest {
    private final List<String> keywords;
    private final Map<Class<?>, Bundle> networkExtras;
    private final String adString;

    private AdRequest(Builder builder) {
        keywords = Collections.unmodifiableList(new ArrayList<>(builder.keywords));
        networkExtras = Collections.unmodifiableMap(new LinkedHashMap<>(builder.networkExtras));
        adString = builder.adString;
    }

    /**
     * Keywords come back as a list in the order they were added, with duplicates kept, unlike the
     * Google Mobile Ads SDK, which returns them as a set.
     */
    public List<String> getKeywords() { return keywords; }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) { return networkExtras.get(adapterClass); }

    public String getAdString() { return adString; }

    public static class Builder {
        private final List<String> keywords = new ArrayList<>();
        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();
        private String adString;

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder setAdString(String adString) {
            this.adString = adString;
            return this;
        }

        public AdRequest build() { return new AdRequest(this); }
    }
}
