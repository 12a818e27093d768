// Stand-in for Amazon Publisher Services (com.amazon.android:aps-sdk, not served by Maven Central): the bidding
// service cannot be had here. The mediation networks a request can name.
package com.amazon.device.ads;

public enum DTBAdNetwork { ADMOB, GOOGLE_AD_MANAGER, NIMBUS, CUSTOM_MEDIATION, OTHER }
