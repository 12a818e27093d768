// Stand-in for com.facebook.ads.BidderTokenProvider (Meta Audience Network): no network bids here, so the token is a
// fixed placeholder.
package com.facebook.ads;

import android.content.Context;

public final class BidderTokenProvider {
    private BidderTokenProvider() {}

    public static String getBidderToken(Context context) { return "stand-in"; }
}
