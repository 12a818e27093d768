// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk, not served by Maven Central): the bidding
// service cannot be had here. A bid request; loadAd answers with a placeholder bid for the sizes set, or fails without any.
package com.amazon.device.ads;

import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DTBAdRequest implements DTBAdLoader {
    private final List<DTBAdSize> sizes = new ArrayList<>();

    public DTBAdRequest() {}

    public DTBAdRequest(DTBAdNetworkInfo networkInfo) {}

    public DTBAdRequest(Context context) {}

    public void setSizes(DTBAdSize... adSizes) {
        sizes.clear();
        sizes.addAll(Arrays.asList(adSizes));
    }

    @Override
    public void loadAd(DTBAdCallback callback) {
        if (sizes.isEmpty()) {
            callback.onFailure(new AdError(AdError.ErrorCode.REQUEST_ERROR, "No ad size set"));
        } else {
            callback.onSuccess(new DTBAdResponse(Collections.unmodifiableList(new ArrayList<>(sizes))));
        }
    }
}
