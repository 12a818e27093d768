// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk, not served by Maven Central): the bidding
// service cannot be had here. The kinds of ad slots.
package com.amazon.device.ads;

public enum AdType { DISPLAY, INTERSTITIAL, VIDEO }
